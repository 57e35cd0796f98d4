/*
 * Draw-action callbacks for one layer. Each is forwarded to the main activity held by the map
 * controller and skipped if that activity is null. Item start and item end both leave draw mode
 * first, then either redraw this layer's line or refresh the whole map. Draw start hides the draw
 * view, and an attached draw view starts drawing on the named layer.
 */
package app.location.map;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.ui.draw.DrawActionListener;
import app.ui.draw.DrawView;

import kotlin.jvm.internal.Intrinsics;

public final class LayerSelectionListener implements DrawActionListener {
    public final String layerName;
    public final MapLayerController owner;

    @Override
    public void onItemStart() {
        ActivityRef activity = owner.activity;
        if (activity != null) {
            MainActivity mainActivity = (MainActivity)activity;
            mainActivity.exitDrawMode();
            mainActivity.updateLayerLine(layerName);
        }
    }

    @Override
    public void onItemEnd() {
        ActivityRef activity = owner.activity;
        if (activity != null) {
            MainActivity mainActivity = (MainActivity)activity;
            mainActivity.exitDrawMode();
            mainActivity.refreshMap();
        }

    }

    @Override
    public void onDrawStart() {
        ActivityRef activity = owner.activity;
        if (activity != null) {
            ((MainActivity)activity).hideDrawView();
        }

    }

    @Override
    public void onDrawAttached(DrawView drawView) {
        ActivityRef activity = owner.activity;
        if (activity != null) {
            MainActivity mainActivity = (MainActivity)activity;
            // The layer name fixed at construction tells the activity which layer the new drawing
            // belongs to.
            mainActivity.startDrawing(layerName, drawView);
        }

    }

    public LayerSelectionListener(MapLayerController machine, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.owner = machine;
        this.layerName = name;
    }
}
