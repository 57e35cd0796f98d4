/*
 * Batch edit task for lines whose factory method creates one LineSelection per requested layer
 * name. Each created selection shares this task's LineUseCase, while the layer name given to the
 * constructor goes only to the base class.
 */
package app.edit.line;

import app.layer.task.BatchEditTask;
import app.layer.task.SingleEditTask;
import kotlin.jvm.internal.Intrinsics;

public final class LineLayerSwitcher extends BatchEditTask<EditLine> {
    public final LineUseCase lineUseCase;

    @Override
    public SingleEditTask<EditLine> createEditTask(String selectedLayerName) {
        // A null name is rejected before any selection is built.
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        return (SingleEditTask)(new LineSelection(this.lineUseCase, selectedLayerName));
    }

    public LineLayerSwitcher(LineUseCase lineUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(lineUseCase, "lineUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        this.lineUseCase = lineUseCase;
    }
}
