package app.pathdata.style;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.area.AreaCalculationTask;
import app.area.AreaUseCase;
import app.edit.line.EditLine;
import app.map.edit.MapView;
import app.polyline.editor.EditLineStyleView;
import app.polyline.editor.PolylineEditPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for editing the style of paths.
 */
public final class EditPathStyleController extends PolylineEditPresenter implements EditPathStylePresenter {

    /**
     * Both accessors narrow the base view to EditPathStyleView; a view of another type throws
     * ClassCastException.
     */
    @Override
    public MapView getParentHost() {
        return (EditPathStyleView) super.getEditLineView();
    }

    @Override
    public EditLineStyleView getEditLineView() {
        return (EditPathStyleView) super.getEditLineView();
    }

    @Override
    public void saveEditedLines(ArrayList<EditLine> editedLines) {
        Intrinsics.checkNotNullParameter(editedLines, "editedLines");
        super.saveEditedLines(editedLines);

        AreaUseCase areaUseCase = getUseCaseFactory().areaUseCase;
        String selectedLayerName = getSelectedLayerName();
        Objects.requireNonNull(areaUseCase);
        Intrinsics.checkNotNullParameter(editedLines, "editedLines");
        Intrinsics.checkNotNullParameter(selectedLayerName, "layerName");

        // The use case is prepared before the task starts. After the base class has saved the
        // lines, their length field is recomputed; both tasks run on the serial executor, so the
        // base save (which writes the row's old length back) cannot land after the new length.
        areaUseCase.getLengthField();
        new AreaCalculationTask(areaUseCase, selectedLayerName, "length").executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new List[]{editedLines});
    }
}
