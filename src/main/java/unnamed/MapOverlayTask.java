/*
 * Adds one prepared feature to the Google map and records which layer it belongs to, chosen by
 * caseId: 0 adds a marker, 1 a polyline and 2 a polygon. Each branch takes the MapFragment from
 * the host action's map listener and adds the feature's options to the map. It then stores the new
 * map object's id against the NamedLayerId in the fragment's matching lookup map and writes the
 * created object back into the overlay item. host, overlay and markerData must be the action, item
 * and NamedLayerId types of the chosen case.
 */
package unnamed;

import app.map.NamedLayerId;
import app.map.drawn.FeatureHolder;
import app.map.drawn.MarkerItem;
import app.map.drawn.PolygonItem;
import app.map.drawn.PolygonWrapper;
import app.map.drawn.PolylineItemFeature;
import app.map.layer.FilledPolygonInfoAction;
import app.map.layer.MarkerPlacementAction;
import app.map.layer.PolylineInfoAction;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import kotlin.jvm.internal.Intrinsics;

public final class MapOverlayTask implements java.lang.Runnable {
    public final int caseId;
    public final Object host;
    public final Object overlay;
    public final Object markerData;

    public MapOverlayTask(int caseId, Object host, Object overlay, Object markerData) {
        this.caseId = caseId;
        this.host = host;
        this.overlay = overlay;
        this.markerData = markerData;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                MarkerItem markerItem = (MarkerItem) this.overlay;
                MapFragment mapFragment = (MapFragment) ((MarkerPlacementAction) this.host).mapListener;
                MarkerOptions markerOptions = markerItem.markerFeature;
                NamedLayerId namedLayerId = (NamedLayerId) this.markerData;
                if (mapFragment != null) {
                    // The icon is picked by layer name and set on the stored options object itself
                    // before it is added, so markerFeature keeps that icon afterwards.
                    markerOptions.icon(mapFragment.getMarkerIcon(namedLayerId.name));
                    Marker marker = mapFragment.googleMap.addMarker(markerOptions);
                    String id = marker.getId();
                    // The id the map assigned to this marker is the key that links it to its
                    // layer.
                    mapFragment.markerLayers.put(id, namedLayerId);
                    markerItem.marker = marker;
                    return;
                }
                // A missing MapFragment throws a NullPointerException and adds nothing to the map.
                throw null;
            case 1:
                PolylineItemFeature polylineItemFeature = (PolylineItemFeature) this.overlay;
                MapFragment mapFragment2 = (MapFragment) ((PolylineInfoAction) this.host).layer.mapListener;
                if (mapFragment2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                PolylineOptions polylineOptions = polylineItemFeature.polylineFeature;
                NamedLayerId namedLayerId2 = (NamedLayerId) this.markerData;
                // The polyline path mirrors the marker path but needs no icon, and it records the
                // id in polylineLayers.
                Polyline polyline = mapFragment2.googleMap.addPolyline(polylineOptions);
                String id2 = polyline.getId();
                mapFragment2.polylineLayers.put(id2, namedLayerId2);
                polylineItemFeature.polyline = polyline;
                return;
            case 2:
                MapFragment mapFragment3 = (MapFragment) ((FilledPolygonInfoAction) this.host).layer.mapListener;
                if (mapFragment3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                FeatureHolder featureHolder = ((PolygonItem) this.overlay).featureStyle;
                NamedLayerId namedLayerId3 = (NamedLayerId) this.markerData;
                // addPolygon returns a wrapper whose feature id keys both the layer map and the
                // controller map, so the two entries share one key.
                PolygonWrapper polygonWrapper = mapFragment3.addPolygon(featureHolder);
                mapFragment3.polygonLayers.put(polygonWrapper.getFeatureId(), namedLayerId3);
                mapFragment3.polygonControllers.put(polygonWrapper.getFeatureId(), polygonWrapper.polygonController);
                PolygonItem polygonItem = (PolygonItem) this.overlay;
                // The item keeps both the drawn polygon and its controller, matching the entries
                // registered on the fragment.
                polygonItem.polygon = polygonWrapper.polygon;
                polygonItem.polygonController = polygonWrapper.polygonController;
                return;
            default:
                throw null;
        }
    }
}
