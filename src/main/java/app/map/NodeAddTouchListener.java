/*
 * Adds line or polygon nodes from touches on the map. Each accepted touch is turned into a LatLng
 * through the map projection. The touch also sets the controller's active and current layer and
 * logs an analytics event. The node is appended to the line polyline or polygon options unless it
 * lies within nodeRange of the last node. The resulting node count is then sent to the DrawView.
 */
package app.map;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;

import app.geopackage.query.SharedPreferencesSettings;
import app.map.layer.ShapeKind;
import app.map.util.MapDomainUtils;
import app.settings.map.MapPreferences;
import app.ui.draw.DrawView;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public final class NodeAddTouchListener extends DigitiseTouchListener {
    public final String layerName;
    /**
     * Always cast to MapDrawController in onPointTouched.
     */
    public final DrawPresenter presenter;
    public final DrawView listener;

    public NodeAddTouchListener(Context context, String layerName, DrawPresenter mapFragmentPresenter, DrawView listener) {
        super(context);
        this.layerName = layerName;
        this.presenter = mapFragmentPresenter;
        this.listener = listener;
    }

    @Override
    public boolean acceptsEvent(MotionEvent event) {
        // ACTION_MOVE and ACTION_DOWN are both accepted, so dragging a finger lays down a
        // trail of nodes, each at least the node range from the one before.
        return event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void onPointTouched(Point point) {
        MapDrawController controller = (MapDrawController) this.presenter;
        String layerName = this.layerName;

        // The node range is read lazily from the settings the first time a node is added.
        if (controller.nodeRange == -1.0F) {
            NodeRangeLoader changeListener = new NodeRangeLoader(controller);
            MapPreferences preferences = controller.services.mapPreferences;
            // Re-read on the next settings change.
            preferences.project.addPending(changeListener);
            // The preference defaults to 5.0 when "node_range" is unset. Any stored value replaces
            // the -1.0 sentinel, so the lookup is skipped on later touches.
            controller.nodeRange = ((SharedPreferencesSettings) preferences.project).preferences.getFloat("node_range", 5.0F);
        }

        // The current projection is used, so the same screen point maps to a different position
        // after a pan or zoom.
        LatLng position = ((MapFragment) controller.view).map.getProjection().fromScreenLocation(point);
        controller.activeLayerName = layerName;
        controller.currentLayerName = layerName;
        // Every shape kind other than LINE takes the polygon branch.
        ShapeKind shapeKind = controller.layersHandler.getShapeKind(layerName);
        // Stays 0 when no line or polygon exists yet, and then the node is added unconditionally.
        // The analytics event is logged on every accepted touch, skipped nodes included.
        int nodeCount = 0;
        if (shapeKind == ShapeKind.LINE) {
            controller.services.analyticsModule.logEvent("android_add_nodes_polyline_digitising", null);
            Polyline polyline = controller.linePolyline;
            if (polyline != null && polyline.getPoints() != null) {
                nodeCount = controller.linePolyline.getPoints().size();
            }
            // A node closer than the node range to the last one is not added.
            if (nodeCount <= 0 || !(MapDomainUtils.distanceBetween(controller.linePolyline.getPoints().get(nodeCount - 1), position) < controller.nodeRange)) {
                // The return value of addPointImpl becomes the count sent to setDrawState. With
                // range 5 and the last node 3 units away, nothing is added and the existing count
                // is sent. At 7 units, the node is added.
                nodeCount = controller.addPointImpl(layerName, position);
            }
        } else {
            controller.services.analyticsModule.logEvent("android_add_nodes_polygon_digitising", null);
            com.google.android.gms.maps.model.PolygonOptions polygonOptions = controller.polygonOptions;
            if (polygonOptions != null) {
                List<LatLng> points = polygonOptions.getPoints();
                if (points != null) {
                    nodeCount = points.size();
                }
            }
            // The same distance rule applies, measured against the last point already in
            // polygonOptions.
            if (nodeCount <= 0 || !(MapDomainUtils.distanceBetween(controller.polygonOptions.getPoints().get(nodeCount - 1), position) < controller.nodeRange)) {
                nodeCount = controller.addPolygonNode(layerName, position);
            }
        }

        // setDrawState is also called when the node was skipped for being too close.
        if (this.listener != null) {
            this.listener.setDrawState(nodeCount);
        }
    }
}
