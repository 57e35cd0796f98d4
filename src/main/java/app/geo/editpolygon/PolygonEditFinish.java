/*
 * Field-update task for one layer that gives its base class the shared PolygonEditUseCase as the
 * editor of EditPolygon items.
 */
package app.geo.editpolygon;

import kotlin.jvm.internal.Intrinsics;

import app.layer.task.EditUseCase;
import app.layer.task.FieldUpdater;

public final class PolygonEditFinish extends FieldUpdater<EditPolygon> {
    public final PolygonEditUseCase useCase;

    public PolygonEditFinish(PolygonEditUseCase polygonUseCase, String selectedLayerName) {
        // Java runs the superclass constructor first, so the null checks below come after it has
        // already received the name.
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(polygonUseCase, "polygonUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        useCase = polygonUseCase;
    }

    @Override
    public EditUseCase<EditPolygon> getEditor() {
        return useCase;
    }

}
