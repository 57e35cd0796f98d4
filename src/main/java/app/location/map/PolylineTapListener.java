/*
 * Item-actions presenter that forwards a tapped polyline and its layer id to
 * MainActivity.onLineClicked, and skips the call when the controller has no activity.
 */
package app.location.map;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.google.android.gms.maps.model.Polyline;

import app.map.NamedLayerId;
import app.map.itemactions.BaseItemActionsPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class PolylineTapListener extends BaseItemActionsPresenter {
    public final MapLayerController owner;

    @Override
    public void onItemSelected(Object object, NamedLayerId id) {
        // Casts the selected object to Polyline and rejects a null line or id before forwarding.
        Polyline line = (Polyline)object;
        Intrinsics.checkParameterIsNotNull(line, "polyline");
        Intrinsics.checkParameterIsNotNull(id, "mapItemFeature");
        ActivityRef activity = owner.activity;
        if (activity != null) {
            ((MainActivity)activity).onLineClicked(line, id);
        }

    }

    // Resolves the activity before the superclass constructor runs.
    private static ActivityRef requireActivity(MapLayerController controller) {
        ActivityRef activityRef = controller.activity;
        if (activityRef != null) {
            return activityRef;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public PolylineTapListener(MapLayerController mapLayerController) {
        // Fails with NullPointerException when the controller has no activity, because the
        // superclass is built from that activity.
        super(requireActivity(mapLayerController));
        this.owner = mapLayerController;
    }
}
