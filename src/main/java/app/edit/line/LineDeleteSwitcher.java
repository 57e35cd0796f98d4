/*
 * Batch task for lines whose factory method creates one LineDeleteSelection per requested layer
 * name. Each created selection shares this task's LineUseCase, while the layer name given to the
 * constructor goes only to the base class.
 */
package app.edit.line;

import app.layer.task.BatchFieldTask;
import app.layer.task.FieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class LineDeleteSwitcher extends BatchFieldTask<EditLine> {
    public final LineUseCase lineUseCase;

    @Override
    public FieldUpdater<EditLine> createFieldTask(String selectedLayerName) {
        // A null name is rejected before any selection is built.
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        return (FieldUpdater)(new LineDeleteSelection(this.lineUseCase, selectedLayerName));
    }

    public LineDeleteSwitcher(LineUseCase lineUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(lineUseCase, "lineUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        this.lineUseCase = lineUseCase;
    }
}
