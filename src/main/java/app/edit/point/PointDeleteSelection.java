/*
 * Binds a FieldUpdater for points to one PointUseCase and one layer name; getEditor hands the base
 * class that use case, so its work runs against point storage. PointUpdateTask builds one of these
 * per item.
 */
package app.edit.point;

import app.layer.task.EditUseCase;
import app.layer.task.FieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class PointDeleteSelection extends FieldUpdater<EditPoint> {
    public final PointUseCase pointUseCase;

    @Override
    public EditUseCase<EditPoint> getEditor() {
        return this.pointUseCase;
    }

    public PointDeleteSelection(PointUseCase pointUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(pointUseCase, "pointUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        this.pointUseCase = pointUseCase;
    }
}
