/*
 * Immutable holder pairing a layer control presenter with one layer control callback.
 */
package app.layer.ui;

import app.ui.layercontrol.LayerControlCallback;

public final class LayerPair {
    public final LayerControlPresenter presenter;
    public final LayerControlCallback layer;

    public LayerPair(LayerControlPresenter presenter, LayerControlCallback layer) {
        this.presenter = presenter;
        this.layer = layer;
    }
}
