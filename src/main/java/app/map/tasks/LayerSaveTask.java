/*
 * Android AsyncTask that runs a callback's performTask for one layer name and flags on a
 * background thread, then hands the same pair to the callback's deliverResult when the work
 * finishes. All inputs are fixed in the constructor rather than passed to execute.
 */
package app.map.tasks;

import android.os.AsyncTask;

public class LayerSaveTask extends AsyncTask<String, Void, Void> {
    public LayerRepository repository;
    public TaskCallback callback;
    public String layerName;

    public Flags flags;

    public LayerSaveTask(LayerRepository repository, TaskCallback callback, String layerName, Flags flags, TaskBase marker) {
        this.repository = repository;
        this.callback = callback;
        this.layerName = layerName;
        this.flags = flags;
    }

    @Override
    public Void doInBackground(String... strings) {
        this.callback.performTask(this.layerName, this.flags);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        LayerRepository repository = this.repository;
        TaskCallback callback = this.callback;
        String str = this.layerName;
        Flags flags = this.flags;
        // Delivery holds the repository's monitor, so it cannot overlap any other block that
        // synchronises on the same repository instance.
        synchronized (repository) {
            callback.deliverResult(str, flags);
        }
    }
}
