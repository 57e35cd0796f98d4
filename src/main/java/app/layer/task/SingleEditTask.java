/*
 * Applies one edited item in the background: doInBackground passes the first item and the selected
 * layer name, as row type, to the editor's applyItem.
 */
package app.layer.task;

import android.os.AsyncTask;

import kotlin.Unit;

public abstract class SingleEditTask<T extends EditableItem> extends AsyncTask<T, Void, Unit> {

    public final String mSelectedLayerName;


    public SingleEditTask(String mSelectedLayerName) {
        this.mSelectedLayerName = mSelectedLayerName;
    }

    @Override
    public Unit doInBackground(T... editedItems) {
        T editedItem = editedItems[0];
        getEditor().applyItem(editedItem, mSelectedLayerName);
        return Unit.INSTANCE;
    }

    public abstract EditUseCase<T> getEditor();
}
