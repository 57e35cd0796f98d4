/*
 * Places a single point for digitising. Each ACTION_DOWN removes the controller's last marker,
 * logs an analytics event, and adds a marker for the layer at the touched map position. It then
 * sets the DrawView's draw state to 1.
 */
package app.map;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;

import app.ui.draw.DrawView;

import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Marker;

public final class PointDigitiseTouchListener extends DigitiseTouchListener {
    public final String layerName;
    public final DrawPresenter presenter;
    public final DrawView listener;

    public PointDigitiseTouchListener(Context context, String layerName, DrawPresenter mapFragmentPresenter, DrawView listener) {
        super(context);
        this.layerName = layerName;
        this.presenter = mapFragmentPresenter;
        this.listener = listener;
    }

    @Override
    public boolean acceptsEvent(MotionEvent event) {
        // Only ACTION_DOWN counts, so dragging does not place more points.
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void onPointTouched(Point point) {
        MapDrawController controller = (MapDrawController) this.presenter;
        String layerName = this.layerName;
        // The earlier marker is taken off the map before the new one is added, so a new tap takes
        // the place of the previous point.
        Marker pointMarker = controller.lastMarker;
        if (pointMarker != null) {
            pointMarker.remove();
        }
        controller.services.analyticsModule.logEvent("android_add_point_digitising", null);
        controller.addMarker(((MapFragment) controller.view).map.getProjection().fromScreenLocation(point), layerName);

        if (this.listener != null) {
            // The count is fixed at 1 because a point is a single position.
            this.listener.setDrawState(1);
        }
    }
}
