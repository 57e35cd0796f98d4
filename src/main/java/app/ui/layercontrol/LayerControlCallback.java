package app.ui.layercontrol;

/**
 * What the layer control presenter and click listeners need from a layer row.
 */
public interface LayerControlCallback {
    /** A tap on the row itself: selects the layer or toggles its edit mode. */
    void handleClick();

    /** The name of the layer the row shows. */
    String getLayerId();
}
