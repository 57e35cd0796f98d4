/*
 * Single edit task for one layer whose editor is the PolygonEditUseCase given at construction.
 */
package app.geo.editpolygon;

import kotlin.jvm.internal.Intrinsics;

import app.layer.task.EditUseCase;
import app.layer.task.SingleEditTask;

public final class PolygonEditStart extends SingleEditTask<EditPolygon> {

    public final PolygonEditUseCase useCase;

    public PolygonEditStart(PolygonEditUseCase polygonUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(polygonUseCase, "polygonUseCase");
        // Both arguments are checked only after super() has run, because Java requires the
        // superclass call to come first.
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        useCase = polygonUseCase;
    }

    @Override
    public EditUseCase<EditPolygon> getEditor() {
        return useCase;
    }
}
