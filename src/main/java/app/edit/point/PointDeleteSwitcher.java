/*
 * Batch task for points whose factory method creates one PointDeleteSelection per requested layer
 * name. Each created selection shares this task's PointUseCase, while the layer name given to the
 * constructor goes only to the base class.
 */
package app.edit.point;

import app.layer.task.BatchFieldTask;
import app.layer.task.FieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class PointDeleteSwitcher extends BatchFieldTask<EditPoint> {
    public final PointUseCase pointUseCase;

    @Override
    public FieldUpdater<EditPoint> createFieldTask(String selectedLayerName) {
        // A null name is rejected before any selection is built.
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        return (FieldUpdater)(new PointDeleteSelection(this.pointUseCase, selectedLayerName));
    }

    public PointDeleteSwitcher(PointUseCase pointUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(pointUseCase, "pointUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        this.pointUseCase = pointUseCase;
    }
}
