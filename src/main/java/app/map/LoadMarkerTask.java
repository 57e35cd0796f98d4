/*
 * Background task that records a dragged marker as moved. It finds the feature named by the first
 * parameter through the controller's view. It reads that feature's stored position through the
 * point use case's GeoPackage source. It wraps the feature id, marker, new position and stored
 * position in a MovedMarker and adds it to the presenter's moved-marker map. The task always
 * returns null.
 */
package app.map;

import android.os.AsyncTask;

import app.editstyle.MarkerSyncPresenter;
import app.edit.point.PointUseCase;
import app.geopackage.query.FeatureRowSource;
import app.geopackage.query.LatLngLookup;
import app.map.drawn.MovedMarker;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.ref.WeakReference;

public class LoadMarkerTask extends AsyncTask {
    /**
     * Held weakly so a pending task does not keep the controller alive. When get() returns null,
     * nothing is done.
     */
    public WeakReference<MapDrawController> controllerRef;
    public final Marker marker;
    public final String layerName;
    public final LatLng position;

    public LoadMarkerTask(MapDrawController controller, Marker marker, String layerName, LatLng position) {
        this.controllerRef = new WeakReference<>(controller);
        this.marker = marker;
        this.layerName = layerName;
        this.position = position;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // layers[0] is the key passed to findFeature.
        String[] layers = (String[]) params;
        if (controllerRef.get() != null) {
            MapFeature feature = ((MapFragment) controllerRef.get().view).findFeature(layers[0]);
            if (feature != null) {
                long id = feature.id;
                PointUseCase pointUseCase = controllerRef.get().services.pointUseCase;
                String layerName = this.layerName;
                // The use case's store is cast to FeatureRowSource to reach its geoPackageOpener.
                FeatureRowSource featureSource = (FeatureRowSource) pointUseCase.store;
                Long boxedId = id;
                String tableName = pointUseCase.newKey();
                FeatureRowSource source = featureSource;
                // boxedId is autoboxed from a primitive long, so it is never null and the lookup
                // always runs.
                LatLng nativePosition = boxedId == null ? null
                        : (LatLng) source.geoPackageOpener.openAndApply(tableName, new LatLngLookup(source, boxedId, layerName));
                MovedMarker movedMarker = new MovedMarker(id, marker, position, nativePosition);
                BlinkStep markerSync = ((MapFragment) controllerRef.get().view).blinkStepListener;
                if (markerSync != null) {
                    MarkerSyncPresenter presenter = (MarkerSyncPresenter) markerSync;
                    // The first move recorded for a feature id is kept. A later move of the same
                    // feature does not replace it, new position included.
                    if (presenter.getMovedMarkers().get(movedMarker.id) == null) {
                        presenter.getMovedMarkers().put(movedMarker.id, movedMarker);
                    }
                    // The pending marker and position are cleared whether or not a new entry was
                    // added.
                    presenter.setPendingMarker(null);
                    presenter.setPendingPosition(null);
                }
            }
        }

        return null;
    }
}
