/*
 * Batch field task that creates one PolygonEditFinish per requested layer name. Each child shares
 * this task's PolygonEditUseCase, so all per-layer updates go through one editor.
 */
package app.geo.editpolygon;

import kotlin.jvm.internal.Intrinsics;

import app.layer.task.BatchFieldTask;
import app.layer.task.FieldUpdater;

public final class PolygonEditSwitch extends BatchFieldTask<EditPolygon> {

    public final PolygonEditUseCase useCase;

    public PolygonEditSwitch(PolygonEditUseCase polygonUseCase, String selectedLayerName) {
        super(selectedLayerName);
        Intrinsics.checkParameterIsNotNull(polygonUseCase, "polygonUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        useCase = polygonUseCase;
    }

    @Override
    public FieldUpdater<EditPolygon> createFieldTask(String selectedLayerName) {
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        return new PolygonEditFinish(useCase, selectedLayerName);
    }

}
