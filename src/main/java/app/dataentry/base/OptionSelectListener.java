/*
 * Applies a picklist choice to the row being edited. Only a non-null value from a modified input
 * counts. The value's text is looked up in the rule's extras, and the focused entry is set to that
 * entry's category, or to an empty string when the key is absent. The matching list row is then
 * redrawn through the host fragment.
 */
package app.dataentry.base;

import java.util.Objects;

import app.models.LayerDetails;
import model.rule.Rule;
import app.form.input.InputModel;
import app.form.input.InputValueListener;

public final class OptionSelectListener implements InputValueListener {
  public final DataEntryPresenter presenter;

  public final InputModel output;

  public final Rule lookup;

  @Override
  public final void onValueChanged(Object result) {
    DataEntryPresenter presenter = this.presenter;
    InputModel output = this.output;
    Rule lookup = this.lookup;
    Objects.requireNonNull(presenter);
    if ((result != null)) {
      if (output.modified) {
        if (presenter.focusedEntry != null) {
          LayerDetails field = lookup.extras.get(result.toString());
          presenter.focusedEntry.setValue((field != null) ? field.category : "");
          if (presenter.getHost() != null) {
            PicklistCallback host = presenter.getHost();
            int entryIndex = presenter.entryWrappers.indexOf(presenter.focusedEntry);
            // The host must be a PicklistFragment; this cast fails for any other PicklistCallback.
            PicklistFragment fragment = (PicklistFragment) host;
            fragment.refreshItemAt(entryIndex);;
          }
        }
      }
    }
  }

  public OptionSelectListener(DataEntryPresenter presenter, InputModel output, Rule lookup) {
    this.presenter = presenter;
    this.output = output;
    this.lookup = lookup;
  }
}
