/*
 * Background task that reloads one layer by id. It may show the loading spinner for that id, then
 * rebuilds the layer through an unforced loadLayer. Afterwards it requests an unforced fragment
 * redraw, and cancelling hides the spinner.
 */
package app.map;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.ui.spinner2.LoadingSpinnerHandler;

public class LayerRemovalTask extends AsyncTask<String, Void, Void> {

    public WeakReference<MapLayersHandler> handlerRef;

    public LayerRemovalTask(MapLayersHandler handler) {
        this.handlerRef = new WeakReference<>(handler);
    }

    @Override
    public Void doInBackground(String... ids) {
        handlerRef.get().reportLoadCount(Collections.singletonList(ids[0]));
        // Only the first id is used.
        handlerRef.get().loadLayer(ids[0], false);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (handlerRef.get() != null) {
            handlerRef.get().fragmentRedrawer.redraw(false);
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        LoadingSpinnerHandler.holder.getInstance().hide();
    }
}
