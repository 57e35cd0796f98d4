/*
 * Binds a SingleEditTask for points to one PointUseCase and one layer name; getEditor hands the
 * base class that use case, so its edits run against point storage, and null arguments are
 * rejected.
 */
package app.edit.point;

import app.layer.task.SingleEditTask;
import app.layer.task.EditUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class PointSelection  extends SingleEditTask<EditPoint> {
    public final PointUseCase pointUseCase;

    @Override
    public EditUseCase<EditPoint> getEditor() {
        return this.pointUseCase;
    }

    public PointSelection(PointUseCase pointUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(pointUseCase, "pointUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        this.pointUseCase = pointUseCase;
    }
}
