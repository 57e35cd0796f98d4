/*
 * Concrete location controller for the map screen; its activity is a public field set from
 * outside. Saving a layer takes the unsaved polyline from the main activity's map fragment and, if
 * there is one, opens a line-data-entry fragment for it. It then asks the activity, if set, to
 * redraw that layer's line.
 */
package app.location.map;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.map.MapFragment;
import com.google.android.gms.maps.model.Polyline;

import app.location.controller.LocationServiceController;
import app.map.MapDrawController;
import app.map.lineentries.LineDataEntriesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MapLayerController extends LocationServiceController {
    public ActivityRef activity;

    @Override
    public ActivityRef getActivity() {
        return activity;
    }

    @Override
    public void saveLayer(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        ActivityRef container = this.activity;
        Polyline polyline = null;
        if (container != null) {
            MapFragment fragment = ((MainActivity)container).mMapFragment;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMapFragment");
                throw null;
            }
            // Assumes the map fragment's draw controller is a MapDrawController; with no unsaved
            // polyline no fragment is opened.
            polyline = ((MapDrawController) fragment.drawController).unsavedPolyline;
        }
        if (polyline != null) {
            addPolyline(polyline, name);
        }
        container = this.activity;
        if (container != null) {
            ((MainActivity)container).updateLayerLine(name);
        }
    }

    public final void addPolyline(Polyline line, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Passes a null timestamp and saveOnAttach true to the listener, which loads the polyline
        // into the fragment's presenter when the fragment slides open.
        getSharedFragmentController().openFragmentWithCallback(new LineDataEntriesFragment(), new PolylineFragmentListener(this, line, name, null, true));
    }
}
