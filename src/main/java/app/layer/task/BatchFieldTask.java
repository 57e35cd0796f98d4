/*
 * Runs a fresh FieldUpdater for each item in a list, all on this task's background thread.
 */
package app.layer.task;

import android.os.AsyncTask;

import java.util.List;

import kotlin.Unit;

public abstract class BatchFieldTask<T extends EditableItem> extends AsyncTask<List<T>, Void, Unit> {

    public final String layerName;

    public abstract FieldUpdater<T> createFieldTask(String layerName);

    public BatchFieldTask(String selectedLayerName) {
        this.layerName = selectedLayerName;
    }

    @Override
    public Unit doInBackground(List<T>... params) {
        for (T item : params[0]) {
            // Unlike BatchEditTask, each update completes before the next starts; only params[0]
            // is read.
            createFieldTask(layerName).applyUpdate(item);
        }
        return Unit.INSTANCE;
    }
}
