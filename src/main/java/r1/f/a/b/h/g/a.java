/*
 * Handles the map click transaction: reads the clicked LatLng from the parcel and routes it by the
 * drawing flags. In label and label-select modes it hit-tests the selected layer when that layer
 * is static. In mode 4 it edits the node editor's shape, either appending a node at the click or
 * splitting the clicked edge at its midpoint. In any other mode it calls the click handler. Each
 * path then emits TRUE on the fragment's click events and writes a reply holding only the
 * no-exception header.
 */
package r1.f.a.b.h.g;

import android.os.IInterface;
import android.os.Parcel;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.map.GeofenceCallback;
import app.map.MapClickHandler;
import app.map.MapDrawController;
import app.map.MapFlags;
import app.map.MapLayersHandler;
import app.map.NodeEditor;
import app.map.edit.EditStyleFragment;
import app.map.edit.MapNodeEditor;
import app.map.edit.MapLayersFragment;
import app.map.edit.MapHost;
import app.map.edit.MapView;
import app.map.layer.MapLayer;
import app.map.task2.ShapeHitTask;
import com.zenvezo.discovermobile.R;

public abstract class a extends com.google.android.gms.internal.maps.zzb implements IInterface {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is a click; any other code returns false, so it is treated as
        // unhandled.
        if (code != 1) {
            return false;
        }
        // Stays 0 unless the click lands on an edge, so 0 means no edge was hit; a hit on edge i
        // stores i + 1, which makes a hit on the first edge 1 rather than 0.
        int insertIndex = 0;
        LatLng latLng = com.google.android.gms.internal.maps.zzc.zza(data, LatLng.CREATOR);
        MapFragment mapFragment = (MapFragment) ((zzy) this).zzag;
        MapFlags mapFlags = ((MapDrawController) mapFragment.drawController).flags;
        // A null flags object throws here, before any branch runs, the click event is emitted or
        // the reply is written.
        Objects.requireNonNull(mapFlags);
        if (!mapFlags.labelMode && !mapFlags.labelSelectMode) {
            // zoomLevel serves as a mode value: 4 selects node editing and every other value goes
            // to the plain click handler.
            if (mapFlags.zoomLevel == 4) {
                GeofenceCallback geofenceCallback = mapFlags.geofenceCallback;
                if (geofenceCallback != null) {
                    MapFragment view = (MapFragment) ((MapDrawController) geofenceCallback).view;
                    NodeEditor nodeEditor = view.nodeEditor;
                    if (nodeEditor != null) {
                        double metersPerPixel = view.getMetersPerPixel();
                        MapNodeEditor editor = (MapNodeEditor) nodeEditor;
                        List<LatLng> polygonPoints = editor.getPoints();
                        if (polygonPoints != null) {
                            MapView editorView = editor.getParentHost();
                            // Converts the pixel hit tolerance into meters for PolyUtil: at 2
                            // meters per pixel a 12 px dimension gives a 24 m band around each
                            // edge, which keeps the band the same size on screen at any zoom.
                            double tolerance = metersPerPixel * ((MapLayersFragment) editorView).getResources().getDimensionPixelSize(R.dimen.node_hit_tolerance);
                            // With n points there are n - 1 edges between consecutive points, and
                            // an empty or single-point list gives none; no edge from the last
                            // point back to the first is tested.
                            int lastIndex = polygonPoints.size() - 1;
                            // Find the first edge of the shape that the click lies on
                            for (int i = 0; i < lastIndex; i++) {
                                ArrayList<LatLng> edge = new ArrayList<>();
                                edge.add(polygonPoints.get(i));
                                edge.add(polygonPoints.get(i + 1));
                                // geodesic false treats each segment as a rhumb line; where edges
                                // overlap within the tolerance, the lower index wins.
                                if (com.google.maps.android.PolyUtil.isLocationOnPath(latLng, edge, false, tolerance)) {
                                    insertIndex = i + 1;
                                    break;
                                }
                            }
                        }
                        // No edge was hit but a shape is open, so the click becomes a new node
                        // appended at the end; with no edge hit and no shape, neither branch runs
                        // and only the click event below fires.
                        if (insertIndex == 0 && view.nodeEditor.getCurrentShape() != null) {
                            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                            markerOptions.position(latLng);
                            Marker marker = view.addMarker(markerOptions);
                            marker.setTag(view.activeLayerId);
                            MapNodeEditor shapeEditor = (MapNodeEditor) view.nodeEditor;
                            Objects.requireNonNull(shapeEditor);
                            List<Marker> markers = shapeEditor.markers;
                            // Titles are zero-based positions taken before the marker is added:
                            // with 3 markers already listed, the new one is titled "3"; a null
                            // list gives the title "null".
                            marker.setTitle(String.valueOf(markers != null ? Integer.valueOf(markers.size()) : null));
                            List<Marker> markerList = shapeEditor.markers;
                            if (markerList != null) {
                                markerList.add(marker);
                            }
                            shapeEditor.addMarker(marker);
                        } else if (insertIndex != 0 || view.nodeEditor.getCurrentShape() != null) {
                            MapNodeEditor shapeEditor = (MapNodeEditor) view.nodeEditor;
                            if (shapeEditor.getPoints() != null) {
                                // Insert the midpoint of the clicked edge as a new node
                                List<LatLng> points = shapeEditor.getPoints();
                                LatLng start = points.get(insertIndex - 1);
                                LatLng end = points.get(insertIndex);
                                // Averages latitude and longitude separately: start (10, 20) and
                                // end (12, 24) give (11, 22).
                                LatLng midpoint = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
                                List<LatLng> newPoints = kotlin.collections.CollectionsKt.toMutableList(shapeEditor.getPoints());
                                // Example: points [A, B, C] with a click on edge B–C give
                                // insertIndex 2 and the new list [A, B, M, C].
                                newPoints.add(insertIndex, midpoint);
                                shapeEditor.setPoints(newPoints);
                            }
                            if (shapeEditor.getPoints() != null) {
                                MapView editorView = shapeEditor.getParentHost();
                                if (editorView != null) {
                                    LatLng insertedPoint = shapeEditor.getPoints().get(insertIndex);
                                    EditStyleFragment editorFragment = (MapLayersFragment) editorView;
                                    MapHost host = editorFragment.host;
                                    if (host != null) {
                                        MainActivity activity = (MainActivity) host;
                                        MapFragment fragment = activity.mMapFragment;
                                        if (fragment.nodeEditor != null) {
                                            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                                            markerOptions.position(insertedPoint);
                                            Marker marker = fragment.addMarker(markerOptions);
                                            marker.setTag(fragment.activeLayerId);
                                            MapNodeEditor fragmentEditor = (MapNodeEditor) fragment.nodeEditor;
                                            Objects.requireNonNull(fragmentEditor);
                                            // Inserting the copy at insertIndex puts the new
                                            // marker at the same index as its midpoint node, so
                                            // the two lists stay index-aligned if they were
                                            // before.
                                            List<Marker> newMarkers = kotlin.collections.CollectionsKt.toMutableList(fragmentEditor.markers);
                                            newMarkers.add(insertIndex, marker);
                                            fragmentEditor.markers = newMarkers;
                                            newMarkers.get(insertIndex).setTitle(String.valueOf(insertIndex));
                                            // Skipped when the marker went to the end of the list.
                                            // Example: titles 0 to 3 with an insert at 2 leave the
                                            // old "2" and "3" at indices 3 and 4, and the loop
                                            // retitles them "3" and "4".
                                            if (insertIndex < fragmentEditor.markers.size() - 1) {
                                                // Renumber the markers that follow the inserted one
                                                Iterator iterator = kotlin.collections.CollectionsKt.withIndex(fragmentEditor.markers.iterator());
                                                while (iterator.hasNext()) {
                                                    kotlin.collections.IndexedValue indexed = (kotlin.collections.IndexedValue) iterator.next();
                                                    int index = indexed.getIndex();
                                                    Marker indexedMarker = (Marker) indexed.getValue();
                                                    if (index > insertIndex) {
                                                        indexedMarker.setTitle(String.valueOf(index));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                GeofenceCallback geofenceCallback = mapFlags.geofenceCallback;
                if (geofenceCallback != null) {
                    // In other modes the click is forwarded without its position, and only if the
                    // fragment has a click handler.
                    MapClickHandler clickHandler = ((MapFragment) ((MapDrawController) geofenceCallback).view).mapClickHandler;
                    if (clickHandler != null) {
                        clickHandler.onMapClicked();
                    }
                }
            }
        } else {
            GeofenceCallback geofenceCallback = mapFlags.geofenceCallback;
            if (geofenceCallback != null) {
                MapDrawController controller = (MapDrawController) geofenceCallback;
                String layerId = ((MapFragment) controller.view).getSelectedLayerId();
                MapLayersHandler layersHandler = controller.layersHandler;
                MapFragment view = (MapFragment) controller.view;
                double tolerance = view.getMetersPerPixel() * view.getResources().getDimensionPixelSize(R.dimen.node_hit_tolerance);
                MapLayer layer = layersHandler.layers.get(layerId);
                // A null lookup or a non-static layer skips the hit test; the task gets the layers
                // handler, the click, the tolerance and the layer.
                if (layer != null && layer.isStatic()) {
                    new ShapeHitTask(layersHandler, latLng, tolerance, layer).execute(new Void[0]);
                }
                // Logged on every label-mode click that has a geofence callback, whether or not a
                // hit test was started.
                controller.services.analyticsModule.logEvent("android_display_text_labels", null);
            }
        }
        // Emitted after every branch, ignored clicks included, so subscribers see each click that
        // gets past the flags check.
        mapFragment.mapClickEvents.emit(Boolean.TRUE);
        reply.writeNoException();
        return true;
    }

    public a() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }
}
