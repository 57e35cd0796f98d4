package app.location.search;

import app.form.input.InputValueListener;

/**
 * Listens to input layout layer name selection, stores the matching layer on {@link LocationSearchPresenterImpl} and
 * loads its fields.
 */
public final class LayerSelector implements InputValueListener {
    
    public final LocationSearchPresenterImpl model;
    
    public LayerSelector(final LocationSearchPresenterImpl model) {
        this.model = model;
    }

    @Override
    public final void onValueChanged(final Object value) {
        String layer = (String) value;

        // A null value is ignored. The value is a key into layerNames; the mapped name is stored
        // and the fields reloaded.
        if (layer != null && !layer.equals(model.layerName)) {
            model.layerName = model.displayNames.get(layer);
            model.loadLayerNames();
        }
    }
}
