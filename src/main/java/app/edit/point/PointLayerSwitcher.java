/*
 * Batch edit task for points whose factory method creates one PointSelection per requested layer
 * name. Each created selection shares this task's PointUseCase, while the layer name given to the
 * constructor goes only to the base class.
 */
package app.edit.point;

import app.layer.task.BatchEditTask;
import app.layer.task.SingleEditTask;
import kotlin.jvm.internal.Intrinsics;

public final class PointLayerSwitcher extends BatchEditTask<EditPoint> {
    public final PointUseCase pointUseCase;

    @Override
    public SingleEditTask<EditPoint> createEditTask(String selectedLayerName) {
        // A null name is rejected before any selection is built.
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        return (SingleEditTask)(new PointSelection(this.pointUseCase, selectedLayerName));
    }

    public PointLayerSwitcher(PointUseCase pointUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(pointUseCase, "pointUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        this.pointUseCase = pointUseCase;
    }
}
