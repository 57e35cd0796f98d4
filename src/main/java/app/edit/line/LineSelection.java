package app.edit.line;

import app.edit.EditSelection;
import app.layer.task.EditUseCase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ties the line use case to the editor for one selected layer. The layer name goes to the base
 * class.
 */
public final class LineSelection  extends EditSelection<EditLine> {
    public final LineUseCase lineUseCase;

    @Override
    public EditUseCase<EditLine> getEditor() {
        return this.lineUseCase;
    }

    public LineSelection(LineUseCase lineUseCase, String selectedLayerName) {
        Intrinsics.checkParameterIsNotNull(lineUseCase, "lineUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        super(selectedLayerName);
        this.lineUseCase = lineUseCase;
    }
}
