package app.location.search;

import android.text.TextUtils;

import app.constraints.AdapterBinding;
import app.constraints.EnabledBinding;
import app.constraints.HintBinding;
import app.constraints.TextBinding;
import app.constraints.TouchListenerBinding;
import app.constraints.ValueBinding;
import r1.b.a.u.a.dropdown.DropdownModel;
import app.form.input.InputModel;
import app.audio.inputlayout.InputLayoutModel;
import app.model.FieldSpec;
import app.parameters.FieldType2;
import app.layer.fields.FieldTypeResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the input layout model for the field value input from a LocationSearchRequest.
 */
public abstract class LocationInputFactory {

    public static List<FieldType2> supportedTypes;

    static {
        // supportedTypes is a separate list, so removing the date kinds below leaves
        // FieldTypeResolver.searchableTypes unchanged.
        supportedTypes = new ArrayList<>();
        supportedTypes.addAll(FieldTypeResolver.textFieldTypes);
        // date, date-time and time fields get no lookup dropdown
        LocationInputFactory.supportedTypes.remove(FieldType2.DATE);
        LocationInputFactory.supportedTypes.remove(FieldType2.DATETIME);
        LocationInputFactory.supportedTypes.remove(FieldType2.TIME);
    }

    /**
     * Builds the {@link InputLayoutModel} for field value selection.
     *
     * @param searchRequest request object wrapping data for input layout model construction
     * @return layout model for binding to the input layout
     */
    public static InputLayoutModel buildLayoutModel(final LocationSearchRequest searchRequest) {
        // The returned list is new and mutable. Bindings go in this order: dropdown if any, then
        // value, enabled state and touch listener.
        List operations = LocationInputFactory.createLookupOperations(searchRequest);
        // The hint shows only for non-exact requests that have values. Exact requests and empty
        // lists show the default value or the null label.
        boolean hintValue = !searchRequest.exact && searchRequest.hasLookupValues();
        ValueBinding valueSource = LocationInputFactory.createValueSource(hintValue, searchRequest.defaultValue,
            searchRequest);

        operations.add(valueSource);

        // With no lookup values the input is disabled.
        if (!searchRequest.hasLookupValues()) {
            operations.add(new EnabledBinding(false));
        }

        operations.add(new TouchListenerBinding(searchRequest.exact));

        return LocationInputFactory.wrapInLayoutModel(searchRequest, operations);
    }

    /**
     * Creates the binding that shows either the select hint or a value.
     *
     * @param showHint flag on field value hint or default selection display
     * @param defaultValue value to show when {@code showHint} is {@code false}; the null label is shown when empty
     * @param searchRequest {@link LocationSearchRequest} wrapping data required for initialization
     * @return binding for displaying the hint or value
     */
    public static ValueBinding createValueSource(final boolean showHint,
        final String defaultValue,
        final LocationSearchRequest searchRequest) {

        ValueBinding<?> valueSource;

        if (showHint) { // display select hint
            valueSource = new HintBinding(searchRequest.selectPrompt);
        } else {
            // TextUtils.isEmpty covers null too, so a null or empty default shows the null label.
            valueSource = new TextBinding(TextUtils.isEmpty(defaultValue) ? searchRequest.nullLabel : defaultValue);
        }

        return valueSource;
    }

    /**
     * Initializes the list of bindings with a dropdown of the lookup values, when the field type supports one.
     *
     * @param searchRequest {@link LocationSearchRequest} wrapping data required for initialization
     * @return list of bindings, empty for unsupported field types
     */
    public static List<ValueBinding<Object>> createLookupOperations(final LocationSearchRequest searchRequest) {
        List operations = new ArrayList<>();

        // Types outside supportedTypes, such as date and time, get no dropdown, and the returned
        // list stays empty.
        if (LocationInputFactory.supportedTypes.contains(searchRequest.type)) {
            List<DropdownModel> contexts = new ArrayList<>();

            for (String value : searchRequest.lookupValues) {
                contexts.add(new DropdownModel(value));
            }

            operations.add(new AdapterBinding(contexts));
        }

        return operations;
    }

    /**
     * Wraps the bindings into an {@link InputLayoutModel} for the field described by the request.
     *
     * @param searchRequest {@link LocationSearchRequest} wrapping data required for wrapping operation
     * @param operations list of bindings for the input
     * @return layout model for binding to the input layout
     */
    public static InputLayoutModel wrapInLayoutModel(final LocationSearchRequest searchRequest,
        final List<ValueBinding<Object>> operations) {

        FieldSpec fieldSpec = new FieldSpec(searchRequest.type, searchRequest.layerName);
        InputModel inputModel = new InputModel(fieldSpec, operations, new ArrayList<>(), true);

        return new InputLayoutModel(inputModel);
    }
}
