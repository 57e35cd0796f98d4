package app.location.search;

import app.form.input.TextDoneListener;
import app.audio.inputlayout.InputLayoutModel;

/**
 * Handles confirmed value text. The "any" label resets the value list to that label and clears the search; other text
 * re-runs the value query when it differs from the last search.
 */
public final class SearchInputHandler implements TextDoneListener {
    
    public final LocationSearchPresenterImpl model;

    public SearchInputHandler(final LocationSearchPresenterImpl model) {
        this.model = model;
    }

    // Value has been confirmed: reset on the "any" label, otherwise search
    public final void onTextDone(final String value) {
        String trimmed = value.trim();

        // The check uses the untrimmed text, so the "any" label with surrounding spaces is
        // searched as ordinary text.
        if (model.anyLabel.equals(value)) {
            model.lookupValues.clear();
            model.lookupValues.add(model.anyLabel);
            InputLayoutModel inputLayoutModel =
                LocationInputFactory.buildLayoutModel(new LocationSearchRequest(model.lookupValues,
                    model.fieldTypes.get(model.fieldName),
                    LocationSearchSelector.VALUE,
                    false,
                    model.view.get()));

            model.showInputLayout(inputLayoutModel);
            // Blanking the text makes the condition below true, so a reset always re-queries with
            // empty text.
            trimmed = "";
        }

        // Empty text is re-queried even when unchanged; other text only when it differs from the
        // last search.
        if ("".equals(trimmed) || !trimmed.equals(model.searchText)) {
            model.queryValues(trimmed);
        }
    }
}
