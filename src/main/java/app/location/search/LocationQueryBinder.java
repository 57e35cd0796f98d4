package app.location.search;

import app.form.input.InputValueListener;

/**
 * Listens to input layout field name selection, stores the selected field on {@link LocationSearchPresenterImpl} and
 * reloads the field's lookup values.
 */
public final class LocationQueryBinder implements InputValueListener {

    public final LocationSearchPresenterImpl model;
    
    public LocationQueryBinder(final LocationSearchPresenterImpl model) {
        this.model = model;
    }
    
    @Override
    public final void onValueChanged(final Object field) {
        String fieldName = (String) field;

        // A null or unchanged field name is ignored, so picking the current field again does not
        // reload its lookup values.
        if (fieldName != null && !fieldName.equals(model.fieldName)) {
            model.fieldName = fieldName;
            model.loadInitialValues();
        }
    }
}
