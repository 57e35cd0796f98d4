/*
 * Handles actions on a path line and forwards them to the host view held by the shared
 * PathTrackingState. On selection it may redraw the line as a new clickable polyline styled from
 * its layer, then reports the click and clears drawn items. The other callbacks start layer
 * editing, reset drawing or clear items. Each callback reads the view afresh and skips the view
 * call when it is null.
 */
package app.path.created;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.config.AppConstants;
import app.map.MapDrawController;
import app.map.NamedLayerId;
import app.navigation.TransportUtils;
import app.location.format.LayerConfig;
import app.map.itemactions.ItemActionsCallbacks;
import app.map.overlay.BaseLayer;
import com.google.android.gms.maps.model.PolylineOptions;

public final class PathLineActionListener implements ItemActionsCallbacks {
    public final PathTrackingState owner;

    public PathLineActionListener(PathTrackingState owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(Object polyline, NamedLayerId namedLayerId) {
        // The argument must be a Polyline; a null one passes the cast and then throws at the
        // check.
        Polyline polylineFinal = (Polyline) polyline;
        Intrinsics.checkParameterIsNotNull(polylineFinal, "polyline");
        Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");
        // In every mode other than 3 the line is redrawn and the new polyline replaces the
        // argument; in mode 3 the argument is reported as given.
        if (AppConstants.trackingMode != 3) {
            PathLineActionHost view = owner.view;
            if (view != null) {
                List<LatLng> points = polylineFinal.getPoints();
                MainActivity itemActionsParent = (MainActivity) view;
                Intrinsics.checkParameterIsNotNull(points, "points");
                Intrinsics.checkParameterIsNotNull(namedLayerId, "mapItemFeature");
                MapFragment mapFragment = itemActionsParent.mapFragment;
                if (mapFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                    throw null;
                }
                MapDrawController mapDrawController = mapFragment.mapDrawController;
                Objects.requireNonNull(mapDrawController);
                PolylineOptions options = new PolylineOptions();
                options.clickable(true);
                options.addAll(points);
                // Layer order becomes the z-index, the layer's alpha tints both caps, and the
                // layer's opacity value sets the width.
                int layerOrder = mapDrawController.getLayerOrder(namedLayerId.name);
                BaseLayer layer = mapDrawController.getStyleModel(namedLayerId.name);
                int i = layer.getAlpha();
                // The config is looked up by the style's display name and supplies the pattern
                // plus the minZoom and maxZoom values resolved into caps.
                LayerConfig layerConfig = TransportUtils.iconStyleByName(layer.style.getDisplayName());
                options.pattern(layerConfig.layers);
                options.startCap(((MapFragment) mapDrawController.view).resolveStyleColor(layerConfig.minZoom, i));
                options.endCap(((MapFragment) mapDrawController.view).resolveStyleColor(layerConfig.maxZoom, i));
                options.width(layer.getOpacity());
                options.zIndex(layerOrder);
                polylineFinal = ((MapFragment) mapDrawController.view).drawPath(options, i);
                polylineFinal.setClickable(true);
                Intrinsics.checkExpressionValueIsNotNull(polylineFinal, "mMapFragment.drawPath(points, mapItemFeature)");
            } else {
                // With no view the line is neither redrawn nor reported.
                polylineFinal = null;
            }
        }
        if (polylineFinal != null) {
            PathLineActionHost view = owner.view;
            if (view != null) {
                ((MainActivity) view).onLineClicked(polylineFinal, namedLayerId);
            }
        }
        // Drawn items are cleared after the click is reported, whichever branch ran.
        PathLineActionHost view = owner.view;
        if (view != null) {
            ((MainActivity) view).clearDrawnItems();
        }
    }

    @Override
    public void showLayer(String namedLayerId) {
        PathLineActionHost view = owner.view;
        if (view != null) {
            ((MainActivity) view).startLayerEdit(namedLayerId);
        }
    }

    @Override
    public void showItems() {
        PathLineActionHost view = owner.view;
        if (view != null) {
            ((MainActivity) view).resetMapDrawing();
        }
    }

    @Override
    public void close() {
        PathLineActionHost view = owner.view;
        if (view != null) {
            ((MainActivity) view).clearDrawnItems();
        }
    }
}
