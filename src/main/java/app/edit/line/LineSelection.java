/*
 * Binds a SingleEditTask for lines to one LineUseCase and one layer name; getEditor hands the base
 * class that use case, so its edits run against line storage, and null arguments are rejected at
 * construction.
 */
package app.edit.line;

import app.layer.task.SingleEditTask;
import app.layer.task.EditUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class LineSelection  extends SingleEditTask<EditLine> {
    public final LineUseCase lineUseCase;

    @Override
    public EditUseCase<EditLine> getEditor() {
        return this.lineUseCase;
    }

    public LineSelection(LineUseCase lineUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(lineUseCase, "lineUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        this.lineUseCase = lineUseCase;
    }
}
