/*
 * Binds a FieldUpdater for lines to one LineUseCase and one layer name; getEditor hands the base
 * class that use case, so its work runs against line storage, and null arguments are rejected at
 * construction.
 */
package app.edit.line;

import app.layer.task.EditUseCase;
import app.layer.task.FieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class LineDeleteSelection extends FieldUpdater<EditLine> {
    public final LineUseCase lineUseCase;

    @Override
    public EditUseCase<EditLine> getEditor() {
        return this.lineUseCase;
    }

    public LineDeleteSelection(LineUseCase lineUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(lineUseCase, "lineUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        this.lineUseCase = lineUseCase;
    }
}
