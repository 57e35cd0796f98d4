/*
 * Background task that writes a new set of field values onto stored points of one layer.
 * doInBackground walks the given items, builds a PointDeleteSelection for each, loads the item's
 * stored fields through the selection's editor, and only when some exist passes the resolved new
 * fields to PointUseCase.applyFields. The layer name, field list and use case are fixed at
 * construction and shared by every item.
 */
package app.edit.point;

import android.os.AsyncTask;

import java.util.Iterator;
import java.util.List;

import app.layer.task.EditUseCase;
import app.layer.task.EditableItem;
import app.model.FieldSpec;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PointUpdateTask extends AsyncTask<List<? extends EditableItem>, Void, Unit> {
    public final String layerName;
    public final List<FieldSpec> layers;
    public final PointUseCase pointUseCase;

    @Override
    public Unit doInBackground(List<? extends EditableItem>... params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // execute must be given at least one list; only the first is read, and any further lists
        // are ignored.
        Iterator iterator = params[0].iterator();

        while(iterator.hasNext()) {
            EditableItem item = (EditableItem)iterator.next();
            String selectedLayerName = this.layerName;
            Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
            // A fresh selection per item carries the fixed layer name, so each item is resolved
            // against the same layer.
            PointDeleteSelection selection = new PointDeleteSelection(this.pointUseCase, selectedLayerName);
            List fields = this.layers;
            EditableItem[] arrayOfItems = new EditableItem[]{item};
            Intrinsics.checkParameterIsNotNull(arrayOfItems, "arrayOfItems");
            Intrinsics.checkParameterIsNotNull(fields, "layerFields");
            EditableItem editPoint = arrayOfItems[0];
            // Example: of three items where one has no stored fields, only the other two are
            // updated.
            List storedFields = selection.getEditor().loadFields(editPoint.getId(), selection.layerName);
            // only items that already have stored fields get the new ones
            if (storedFields.size() != 0) {
                ((EditUseCase)selection.getEditor()).applyFields(editPoint, selection.layerName, selection.resolveFields(fields));
            }
        }

        return Unit.INSTANCE;
    }

    public PointUpdateTask(PointUseCase pointUseCase, String selectedLayerName, List<? extends FieldSpec> layers) {
        super();
        Intrinsics.checkParameterIsNotNull(pointUseCase, "pointUseCase");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        Intrinsics.checkParameterIsNotNull(layers, "layers");
        Intrinsics.checkParameterIsNotNull(selectedLayerName, "selectedLayerName");
        Intrinsics.checkParameterIsNotNull(layers, "layers");
        this.layerName = selectedLayerName;
        // The given list is kept by reference, so later changes to it are seen by the running
        // task.
        this.layers = (List<FieldSpec>) layers;
        this.pointUseCase = pointUseCase;
    }
}
