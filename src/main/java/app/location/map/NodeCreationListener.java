/*
 * Line-holder callback that, when an item starts, saves the map's unsaved polyline into the named
 * layer through the map controller and then redraws that layer. It repeats
 * MapLayerController.saveLayer's steps inline and reads the activity twice, so each step is
 * skipped on its own if the activity is missing. UnsavedLayerListener creates it and installs it
 * as both holder and listener of a line-edit presenter.
 */
package app.location.map;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Polyline;

import app.map.MapDrawController;
import app.map.linedit.LineFragmentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class NodeCreationListener extends LineFragmentHolder {
    public final String layerName;
    public final MapLayerController mapController;

    @Override
    public void onItemStart() {
        MapLayerController plydController = this.mapController;
        ActivityRef activity = plydController.activity;
        Polyline polyline = null;
        if (activity != null) {
            MapFragment fragment = ((MainActivity) activity).mMapFragment;
            // An activity whose map fragment is unset throws here instead of skipping the save.
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }
            polyline = ((MapDrawController) fragment.drawController).unsavedPolyline;
        }
        if (polyline != null) {
            plydController.addPolyline(polyline, this.layerName);
        }
        ActivityRef activity2 = this.mapController.activity;
        if (activity2 != null) {
            String selectedLayerName = this.layerName;
            ((MainActivity) activity2).updateLayerLine(selectedLayerName);
        }
    }

    // Resolves the activity before the superclass constructor runs.
    private static ActivityRef requireActivity(MapLayerController controller, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        ActivityRef activityRef = controller.activity;
        if (activityRef != null) {
            return activityRef;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public NodeCreationListener(MapLayerController controller, String name) {
        // The superclass needs a non-null activity, so a controller without one makes construction
        // throw NullPointerException.
        super(requireActivity(controller, name), name);
        this.mapController = controller;

        this.layerName = name;
    }
}
