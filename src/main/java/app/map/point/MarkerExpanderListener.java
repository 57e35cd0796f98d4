/*
 * Fills a point data-entry panel when it slides open. It sets the save buttons from the selection
 * flag. Only if the panel's presenter holds no item yet, it loads the given marker, its position,
 * the GPS fix, the layer id and the layer name into the MarkerDataPresenter, and installs a
 * MarkerShapeListener for the item actions. Whenever the controller has a parent, the floating
 * buttons are hidden afterwards.
 */
package app.map.point;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.google.android.gms.maps.model.Marker;

import app.dataentry.base.DataEntryPresenter;
import app.location.model.GpsLocation;
import app.map.util.MarkerDataPresenter;
import app.map.util.PointDataEntriesFragment;
import app.ui.lorvinia.ExpanderFragmentBase;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerExpanderListener implements ExpanderFragmentBase.SlideListener {
    public final PointLayerController parent;

    public final Marker marker;

    public final GpsLocation location;

    public final String layerName;

    /**
     * Both PointLayerController calls pass null here for a freshly added GPS point; the value is
     * handed to loadItem.
     */
    public final Long layerId;

    /**
     * Passed to updateSaveButtons; both PointLayerController calls pass true.
     */
    public final boolean isSelected;



    public MarkerExpanderListener(PointLayerController parent, Marker pointShape, GpsLocation location, String layerName, Long layerId, boolean enabled) {

        Intrinsics.checkParameterIsNotNull(layerName, "layerName");

        this.parent = parent;
        this.marker = pointShape;
        this.location = location;
        this.layerName = layerName;
        this.layerId = layerId;
        this.isSelected = enabled;
    }

    @Override
    public void onSlide(ExpanderFragmentBase fragment) {
        Marker pointShape;
        final PointDataEntriesFragment lorviNiaFragment = (PointDataEntriesFragment) fragment;
        Intrinsics.checkParameterIsNotNull(lorviNiaFragment, "lorviNiaFragment");
        lorviNiaFragment.updateSaveButtons(this.isSelected);

        // The hasItem check stops a panel that slides open again from being reloaded, so the item
        // loaded first stays in place.
        if (!((DataEntryPresenter) lorviNiaFragment.getPresenter()).hasItem()) {
            pointShape = this.marker;
            // Without a marker, nothing is loaded and no item-action handler is attached.
            if (pointShape != null) {
                GpsLocation location = this.location;
                String layerName = this.layerName;
                Long layerId = this.layerId;

                Intrinsics.checkParameterIsNotNull(pointShape, "marker");
                Intrinsics.checkParameterIsNotNull(layerName, "layerName");
                MarkerDataPresenter presenter = (MarkerDataPresenter) lorviNiaFragment.getPresenter();

                presenter.setItem(pointShape);

                // The presenter's location is read from the marker's own position, while the GPS
                // fix goes in separately as gsaDataModel.
                presenter.location = (pointShape.getPosition());
                presenter.gsaDataModel = (location);


                presenter.loadItem(layerId, layerName);

                MarkerShapeListener shapeListener = new MarkerShapeListener(parent);

                Intrinsics.checkParameterIsNotNull(shapeListener, "pointActionListener");
                DataEntryPresenter dataEntryPresenter = (DataEntryPresenter) lorviNiaFragment.getPresenter();
                // taskController receives the form's item actions: MarkerShapeListener adds the
                // marker to the map's layer shapes on selection and resets the pending marker on
                // close.
                dataEntryPresenter.taskController = shapeListener;


            }
        }



        PointParent fragmentParent = this.parent.pointParent;
        if (fragmentParent != null) {

            final MainActivity pointFragmentParent = (MainActivity) fragmentParent;
            pointFragmentParent.hideFabs();


        }
    }
}
