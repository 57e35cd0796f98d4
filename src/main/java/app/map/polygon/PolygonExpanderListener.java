/*
 * Fills a polygon data-entry panel when it slides open. It sets the save buttons from the enabled
 * flag. Only when the panel's presenter holds no item yet, it loads the polygon with its layer id
 * and name and installs a PolygonShapeListener for the item actions. A non-null layer id switches
 * the presenter to its alternate layout and loaded state. Whenever the controller has a parent,
 * the floating buttons are hidden.
 */
package app.map.polygon;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.dataentry.base.DataEntryPresenter;
import app.map.drawn.PolygonWrapper;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.polygon.entries.PolygonDataEntriesPresenterImpl;
import app.ui.lorvinia.ExpanderFragmentBase;
import kotlin.jvm.internal.Intrinsics;

public final class PolygonExpanderListener implements ExpanderFragmentBase.SlideListener {
    public final PolygonLayerController parent;

    public final String layerName;

    public final PolygonWrapper polygon;

    /**
     * Null for a new polygon from addPolygon; the feature's id from addPolygonFeature.
     */
    public final Long layerId;

    /**
     * Passed to updateSaveButtons: addPolygon passes true, and addPolygonFeature passes the
     * layer's enabled flag.
     */
    public final boolean enabled;

    public PolygonExpanderListener(PolygonLayerController parent, String layerName, PolygonWrapper filledPolygon, Long layerId, boolean enabled) {

        Intrinsics.checkParameterIsNotNull(layerName, "layerName");
        Intrinsics.checkParameterIsNotNull(filledPolygon, "filledPolygon");


        this.parent = parent;
        this.layerName = layerName;
        this.polygon = filledPolygon;
        this.layerId = layerId;
        this.enabled = enabled;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        final PolygonDataEntriesFragment lorviNiaFragment = (PolygonDataEntriesFragment) fragment;
        Intrinsics.checkParameterIsNotNull(lorviNiaFragment, "lorviNiaFragment");
        lorviNiaFragment.updateSaveButtons(this.enabled);

        // Skipped when an item is already loaded, so sliding the panel again keeps the current
        // entry.
        if (!((DataEntryPresenter) lorviNiaFragment.getPresenter()).hasItem()) {

                PolygonWrapper pointShape = this.polygon;

                String layerName = this.layerName;
                Long layerId = this.layerId;

                Intrinsics.checkParameterIsNotNull(pointShape, "polygon");
                Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                PolygonDataEntriesPresenterImpl presenter = (PolygonDataEntriesPresenterImpl) lorviNiaFragment.getPresenter();

                presenter.setItem(pointShape);

                // For example, addPolygonFeature with feature id 7 sets both flags true, while
                // addPolygon passes null and both are set false.
                presenter.useAlternateLayout = layerId != null;
                // a stored polygon can be copied into the geofence layer
                presenter.isLoaded = layerId != null;
                presenter.loadItem(layerId, layerName);

                // A new handler is built on each load; its constructor throws if the controller
                // has no parent.
                PolygonShapeListener shapeListener = new PolygonShapeListener(this.parent);

                Intrinsics.checkParameterIsNotNull(shapeListener, "itemActionListener");
                DataEntryPresenter dataEntryPresenter = (DataEntryPresenter) lorviNiaFragment.getPresenter();
                dataEntryPresenter.taskController = shapeListener;


        }

        PolygonParent polygonParent = this.parent.parent;
        if (polygonParent != null) {

            final MainActivity poly = (MainActivity) polygonParent;
            poly.hideFabs();


        }
    }
}
