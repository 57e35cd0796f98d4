package app.layer.ui;

/**
 * The view the layer control presenter drives; ManagerFragment implements it, and the presenter
 * casts it to ManagerFragment where it needs the fragment itself.
 */
public interface ManagerView {

    /** Hides the single edit/create button of the host activity. */
    void hideSingleFab();

    /** Highlights the info labels of the given layer in the host activity. */
    void openLayer(String layerName);

    /** Redraws the layer list. */
    void refreshLayers();

    /** Shows the layer buttons for the active layer. */
    void showLayerSelection();
}
