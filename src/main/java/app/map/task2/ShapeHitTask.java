/*
 * Resolves a map tap against one layer's drawn items in the background, then selects the hit item
 * on the UI thread and shows a label marker for it. doInBackground uses the first item to decide
 * the layer type. For lines it finds the first item with a segment within tolerance of the tap and
 * snaps the tap onto that segment; for polygons it finds the first polygon containing the tap.
 * onPostExecute either deactivates the current label action on a miss, or looks up the item's
 * layer id on the map fragment, selects it, adds a marker at the tap and starts a TitleLoadTask.
 */
package app.map.task2;

import android.os.AsyncTask;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.map.GeofenceItem;
import app.map.MapLayersHandler;
import app.map.MapDrawController;
import app.map.MarkerAnimationState;
import app.map.NamedLayerId;
import app.map.drawn.MarkerAction;
import app.map.drawn.PolygonItem;
import app.map.drawn.PolylineItem;
import app.map.drawn.PolylineItemFeature;
import app.map.drawn.RemoveMarkerAction;
import app.map.layer.MapLayer;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.MarkerOptions;

public final class ShapeHitTask extends AsyncTask<Void, Void, PolylineItem> {
    /**
     * Not final, because a line hit replaces it with the snapped point, which onPostExecute then
     * uses as the marker position.
     */
    public LatLng latLng;
    public final MapLayer<?, ?, ?> layerMapItem;
    public final double tolerance;
    /**
     * Held weakly so that a pending task does not keep the handler alive; once the handler is
     * collected, onPostExecute does nothing for a hit.
     */
    public final WeakReference<MapLayersHandler> mapLayersHandlerRef;

    public ShapeHitTask(MapLayersHandler layersHandler, LatLng latLng, double d, MapLayer<?, ?, ?> mapLayer) {
        Intrinsics.checkParameterIsNotNull(layersHandler, "mapLayersHandler");
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
        Intrinsics.checkParameterIsNotNull(mapLayer, "layerMapItem");
        this.latLng = latLng;
        this.tolerance = d;
        this.layerMapItem = mapLayer;
        this.mapLayersHandlerRef = new WeakReference<>(layersHandler);
    }

    @Override
    public PolylineItem doInBackground(Void... params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        List<?> list = this.layerMapItem.items;
        // An empty layer, or one whose first item is not a PolylineItem, gives no hit. The first
        // item's type picks the branch, and every item is then cast to that type.
        if (!list.isEmpty() && list.get(0) instanceof PolylineItem) {
            PolylineItem hitItem;
            search: {
                if (list.get(0) instanceof PolylineItemFeature) {
                    Iterator<?> it = list.iterator();
                    while (it.hasNext()) {
                        hitItem = (PolylineItemFeature) it.next();
                        LatLng latLng = this.latLng;
                        List<LatLng> nodes = hitItem.getNodes();
                        double tolerance = this.tolerance;
                        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
                        Intrinsics.checkParameterIsNotNull(nodes, "polygonPoints");
                        // Walks consecutive node pairs. segmentEnd ends as the index of the hit
                        // segment's second node, or 0 when no segment is within tolerance. With
                        // nodes A, B, C and a tap near B–C, the first pass tests A–B, and the
                        // second sets segmentEnd to 2 and matches.
                        int lastIndex = nodes.size() - 1;
                        int segmentEnd = 0;
                        ArrayList<LatLng> segment;
                        do {
                            // A line with fewer than two nodes has a lastIndex of 0 or less, so it
                            // is never hit.
                            if (segmentEnd >= lastIndex) {
                                segmentEnd = 0;
                                break;
                            }
                            segment = new ArrayList<>();
                            segment.add(nodes.get(segmentEnd));
                            segmentEnd++;
                            segment.add(nodes.get(segmentEnd));
                        } while (!com.google.maps.android.PolyUtil.isLocationOnPath(latLng, segment, false, tolerance));
                        if (segmentEnd != 0) {
                            // Snap the tapped point onto the closest point of the hit segment
                            LatLng point = this.latLng;
                            List<LatLng> points = hitItem.getNodes();
                            LatLng closest = points.get(segmentEnd - 1);
                            LatLng end = points.get(segmentEnd);
                            // Identical endpoints would make the denominator below zero, so the
                            // start node is kept as the snapped point.
                            if (!Intrinsics.areEqual(closest, end)) {
                                double pointLat = Math.toRadians(point.latitude);
                                double pointLng = Math.toRadians(point.longitude);
                                double startLat = Math.toRadians(closest.latitude);
                                double startLng = Math.toRadians(closest.longitude);
                                double endLat = Math.toRadians(end.latitude);
                                double endLng = Math.toRadians(end.longitude);
                                double deltaLat = endLat - startLat;
                                double deltaLng = endLng - startLng;
                                // fraction is the projection of the tap onto the segment in flat
                                // radian coordinates, 0 at the start node and 1 at the end.
                                // Example: start (lat 0, lng 0), end (lat 0, lng 2) and tap (lat
                                // 1, lng 1) give fraction 0.5 and a snapped point of (lat 0, lng
                                // 1).
                                double fraction = ((pointLng - startLng) * deltaLng + (pointLat - startLat) * deltaLat)
                                        / (deltaLng * deltaLng + deltaLat * deltaLat);
                                // These checks clamp the result to the segment's ends: values at
                                // or below 0 keep the start node, and values at or above 1 use the
                                // end node.
                                if (!(fraction <= 0)) {
                                    if (fraction >= 1) {
                                        closest = end;
                                    } else {
                                        double startLatDegrees = closest.latitude;
                                        // Interpolation is done in degrees with a fraction found
                                        // in radians; the conversion is linear, so the fraction
                                        // carries over unchanged.
                                        double newLat = (end.latitude - startLatDegrees) * fraction + startLatDegrees;
                                        double startLngDegrees = closest.longitude;
                                        double newLng = (end.longitude - startLngDegrees) * fraction + startLngDegrees;
                                        closest = new LatLng(newLat, newLng);
                                    }
                                }
                            }
                            if (closest != null) {
                                this.latLng = closest;
                            }
                            // The first line within tolerance wins, and later lines are not
                            // checked.
                            break search;
                        }
                    }
                } else if (list.get(0) instanceof PolygonItem) {
                    Iterator<?> it = list.iterator();
                    while (it.hasNext()) {
                        hitItem = (PolygonItem) it.next();
                        // Passing geodesic true makes PolyUtil treat polygon edges as great-circle
                        // arcs.
                        if (com.google.maps.android.PolyUtil.containsLocation(this.latLng, hitItem.getNodes(), true)) {
                            break search;
                        }
                    }
                }
                // Reached only when no item matched, since each hit leaves the labelled block
                // before this line.
                hitItem = null;
            }
            if (hitItem != null) {
                return hitItem;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(PolylineItem polylineItem) {
        // On a miss, the previously shown action is marked inactive and re-applied.
        if (polylineItem == null) {
            MarkerAction previousItem = MarkerAnimationState.polylineSetter;
            if (previousItem != null) {
                previousItem.active = false;
                previousItem.apply();
            }
        } else {
            String str = null;
            if (polylineItem instanceof PolylineItemFeature) {
                MapLayersHandler layersHandler = this.mapLayersHandlerRef.get();
                if (layersHandler != null) {
                    Polyline polyline = ((PolylineItemFeature) polylineItem).polyline;
                    LatLng latLng = this.latLng;
                    GeofenceItem geofenceItem = layersHandler.mapHost;
                    if (geofenceItem != null) {
                        MapFragment fragment = (MapFragment) geofenceItem;
                        // The polyline's map id is the key the fragment uses to find the layer id
                        // and name; an unknown polyline does nothing.
                        NamedLayerId feature = fragment.polylineFeatures.get(polyline.getId());
                        if (feature != null) {
                            MapDrawController mapDrawController = (MapDrawController) fragment.drawController;
                            Objects.requireNonNull(mapDrawController);
                            String name = feature.name;
                            // Items for which isNotCurrentLayer returns true are ignored.
                            if (!mapDrawController.isNotCurrentLayer(name)) {
                                // In label-select mode, the line's length text is passed to the
                                // marker action in place of null, and the polyline is kept as
                                // pending on the controller.
                                if (mapDrawController.flags.labelSelectMode) {
                                    str = mapDrawController.getLineLengthText(polyline);
                                    mapDrawController.pendingPolyline = polyline;
                                }
                                mapDrawController.selectDrawnItem(feature.id, feature.name, Boolean.FALSE);
                                GeofenceItem view = mapDrawController.view;
                                MarkerOptions createMarkerOptions = mapDrawController.createMarkerOptions(latLng);
                                Marker marker = ((MapFragment) view).addMarker(createMarkerOptions);
                                // The action is stored on the controller before the title task
                                // starts; that task later sets the marker title and opens its info
                                // window.
                                RemoveMarkerAction pending = new RemoveMarkerAction(marker, name, feature.id, str);
                                mapDrawController.markerItemAction = pending;
                                new TitleLoadTask(mapDrawController.services, mapDrawController, pending).execute(new Void[0]);
                            }
                        }
                    }
                }
            } else if (polylineItem instanceof PolygonItem) {
                MapLayersHandler layersHandler = this.mapLayersHandlerRef.get();
                if (layersHandler != null) {
                    com.google.android.gms.maps.model.Polygon polygon = ((PolygonItem) polylineItem).polygon;
                    LatLng latLng = this.latLng;
                    GeofenceItem geofenceItem = layersHandler.mapHost;
                    if (geofenceItem != null) {
                        MapFragment fragment = (MapFragment) geofenceItem;
                        NamedLayerId feature = fragment.polygonFeatures.get(polygon.getId());
                        if (feature != null) {
                            MapDrawController mapDrawController = (MapDrawController) fragment.drawController;
                            Objects.requireNonNull(mapDrawController);
                            String name = feature.name;
                            if (!mapDrawController.isNotCurrentLayer(name)) {
                                // This branch mirrors the line branch, using the polygon summary
                                // text and pendingPolygon instead.
                                if (mapDrawController.flags.labelSelectMode) {
                                    str = mapDrawController.buildPolygonSummary(polygon);
                                    mapDrawController.pendingPolygon = polygon;
                                }
                                mapDrawController.selectDrawnItem(feature.id, feature.name, Boolean.FALSE);
                                GeofenceItem view = mapDrawController.view;
                                MarkerOptions createMarkerOptions = mapDrawController.createMarkerOptions(latLng);
                                Marker marker = ((MapFragment) view).addMarker(createMarkerOptions);
                                RemoveMarkerAction pending = new RemoveMarkerAction(marker, name, feature.id, str);
                                mapDrawController.markerItemAction = pending;
                                new TitleLoadTask(mapDrawController.services, mapDrawController, pending).execute(new Void[0]);
                            }
                        }
                    }
                }
            }
        }
    }
}
