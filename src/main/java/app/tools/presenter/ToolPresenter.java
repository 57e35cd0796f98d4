/*
 * Receives position events for a ToolController and forwards each one to the host activity's base
 * fragment, skipping the forward when there is no host or no fragment. After a loss or a fix, it
 * unregisters the source's receivers; a connecting notice leaves them registered.
 */
package app.tools.presenter;

import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity;

import app.brinetia.LocationController;
import app.geo.Vector3D;
import app.tools.position.PositionListener;
import app.tools.position.PositionSource;
import kotlin.jvm.internal.Intrinsics;

public final class ToolPresenter implements PositionListener {

    public final ToolController host;

    public ToolPresenter(ToolController controller) {
        this.host = controller;
    }

    @Override
    public void onPositionLost() {
        ActivityHost activityHost = host.activityHost;
        if (activityHost != null) {
            // activityHost must be a StructureToolActivity, or this cast throws
            // ClassCastException.
            PositionListener baseFrag = ((StructureToolActivity) activityHost).getBaseFragmentView();
            if (baseFrag != null) {
                baseFrag.onPositionLost();
            }
        }
        // Unregistering runs even when nothing was forwarded; a null source throws
        // UninitializedPropertyAccessException instead.
        PositionSource positionSource = host.globalPositionListener;
        if (positionSource != null) {
            ((LocationController) positionSource).unregisterReceivers();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("globalPositionListener");
            throw null;
        }
    }

    @Override
    public void onPositionConnecting() {
        ActivityHost activityHost = host.activityHost;
        if (activityHost != null) {
            PositionListener baseFrag = ((StructureToolActivity) activityHost).getBaseFragmentView();
            if (baseFrag != null) {
                baseFrag.onPositionConnecting();
            }
        }
    }

    @Override
    public void onPositionUpdated(Vector3D globalPosition) {
        Intrinsics.checkParameterIsNotNull(globalPosition, "globalPosition");

        ActivityHost activityHost = host.activityHost;
        if (activityHost != null) {
            PositionListener baseFrag = ((StructureToolActivity) activityHost).getBaseFragmentView();
            if (baseFrag != null) {
                baseFrag.onPositionUpdated(globalPosition);
            }
        }

        // As after a loss, a single delivered fix unregisters the receivers, so the screen gets
        // one position per registration.
        PositionSource positionSource = host.globalPositionListener;
        if (positionSource != null) {
            ((LocationController) positionSource).unregisterReceivers();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("globalPositionListener");
            throw null;
        }
    }
}
