/*
 * Batch edit task that creates one PolygonEditStart per requested layer name. Each child shares
 * this task's PolygonEditUseCase, so every single edit uses the same editor.
 */
package app.geo.editpolygon;

import kotlin.jvm.internal.Intrinsics;

import app.layer.task.BatchEditTask;
import app.layer.task.SingleEditTask;

public final class PolygonEditUpdate extends BatchEditTask<EditPolygon> {

    public final PolygonEditUseCase useCase;

    public PolygonEditUpdate(PolygonEditUseCase polygonUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(polygonUseCase, "polygonUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        useCase = polygonUseCase;
    }

    @Override
    public SingleEditTask<EditPolygon> createEditTask(String selectedLayerName) {
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        return new PolygonEditStart(useCase, selectedLayerName);
    }

}
