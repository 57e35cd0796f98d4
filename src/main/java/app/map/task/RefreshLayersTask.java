package app.map.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import app.map.MapLayersHandler;
import app.map.layer.MapLayer;
import app.ui.spinner2.LoadingSpinnerHandler;

/**
 * Publishes each layer as progress, so redrawAll runs on the UI thread once per layer.
 */
public final class RefreshLayersTask extends AsyncTask<Object, MapLayer<?, ?, ?>, Void> {
    public final WeakReference<MapLayersHandler> handlerRef;

    public RefreshLayersTask(MapLayersHandler handler) {
        this.handlerRef = new WeakReference(handler);
    }

    @Override
    public Void doInBackground(Object... varargs) {
        RefreshLayersTask task = this;
        MapLayersHandler handler = task.handlerRef.get();
        if (handler != null) {
            // Iterates over a copy so the layer map can change while progress is published
            Iterator layers = (new HashMap<>(handler.layers)).values().iterator();

            // The copy is taken once, so layers added after this point are not redrawn by this
            // run.
            while (layers.hasNext()) {
                MapLayer<?, ?, ?> layerMapItem = (MapLayer) layers.next();
                task.publishProgress(new MapLayer<?, ?, ?>[]{layerMapItem});
            }
        }

        return null;
    }

    @Override
    public void onCancelled() {
        // After a cancel, onPostExecute does not run, so the spinner is told here. The layers stay
        // in the handler: this task only redraws them.
        super.onCancelled();
        LoadingSpinnerHandler.holder.getInstance().hide();
    }

    @Override
    public void onPostExecute(Void result) {
        MapLayersHandler handler = this.handlerRef.get();
        if (handler != null) {
            handler.fragmentRedrawer.redraw(false);
        }
    }

    @Override
    public void onProgressUpdate(MapLayer<?, ?, ?>... values) {
        MapLayer<?, ?, ?> layerMapItem = values[0];
        // Null values in the layer map are skipped.
        if (layerMapItem != null) {
            layerMapItem.redrawAll();
        }
    }
}
