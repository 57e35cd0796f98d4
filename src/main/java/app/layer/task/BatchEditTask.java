/*
 * Fans a list of items out into separate SingleEditTask runs, one per item, on the shared
 * ExecutorConfig executor.
 */
package app.layer.task;

import android.os.AsyncTask;

import java.util.List;

import app.sync.ExecutorConfig;

import kotlin.Unit;

public abstract class BatchEditTask<T extends EditableItem> extends AsyncTask<List<T>, Void, Unit> {

    public final String layerName;

    public abstract SingleEditTask<T> createEditTask(String layerName);

    public BatchEditTask(String selectedLayerName) {
        this.layerName = selectedLayerName;
    }

    @Override
    public Unit doInBackground(List<T>... params) {
        // Only params[0] is read. A new task is made per item because an AsyncTask runs once; this
        // returns after queueing, before edits finish.
        for (T item : params[0]) {
            createEditTask(layerName).executeOnExecutor(ExecutorConfig.executor, item);
        }
        return Unit.INSTANCE;
    }
}
