/*
 * Holds a tool screen's host, position source and chosen measurement method, and hooks position
 * updates to a ToolPresenter that forwards them to the screen. The fields are public and are set
 * from outside. A null position source makes startPositionUpdates throw
 * UninitializedPropertyAccessException.
 */
package app.tools.presenter;

import app.brinetia.LocationController;
import app.sync.ServiceContainer;
import app.tools.fragment.StructureToolMethod;
import app.tools.position.PositionSource;
import kotlin.jvm.internal.Intrinsics;

public final class ToolController implements StructureEventSink {

    public ActivityHost activityHost;
    public PositionSource globalPositionListener;
    public StructureToolMethod structureToolMethod = StructureToolMethod.UNK;
    public ServiceContainer useCaseFactory;

    public final boolean isRhrMethod() {
        StructureToolMethod method = structureToolMethod;
        // Throws if structureToolMethod was set to null; the default UNK returns false.
        Intrinsics.checkParameterIsNotNull(method, "structureToolMethod");
        return method == StructureToolMethod.RHR;
    }

    public final void startPositionUpdates() {
        PositionSource positionSource = this.globalPositionListener;
        // Each call registers a new ToolPresenter bound to this controller, then calls
        // pauseLocation on the same source, which must be a LocationController or the cast throws.
        if (positionSource != null) {
            ((LocationController) positionSource).setListener(new ToolPresenter(this));
            PositionSource positionSource2 = this.globalPositionListener;
            if (positionSource2 != null) {
                ((LocationController) positionSource2).pauseLocation();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("globalPositionListener");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("globalPositionListener");
            throw null;
        }
    }

}
