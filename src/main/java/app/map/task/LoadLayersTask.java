/*
 * Reads the saved layer styles from the controller's repository in the background, converts each
 * one to a render style and stores it in the controller's layerStyles under its layer name. Then,
 * on the main thread, it asks the fragment to redraw its layers.
 */
package app.map.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.map.util.MapDomainUtils;
import app.map.overlay.BaseLayer;
import app.location.gps.MapFragmentListener;
import app.map.MapDrawController;
import map.layer.style.LayerStyle;

public class LoadLayersTask extends AsyncTask<Void, Void, Void> {
    public WeakReference<MapDrawController> presenterRef;
    public MapDrawController.MapView callback;

    public LoadLayersTask(MapDrawController presenter, MapDrawController.MapView callback) {
        presenterRef = new WeakReference<>(presenter);
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... unused) {
        if (presenterRef.get() != null) {
            MapDrawController presenter = presenterRef.get();
            ArrayList<LayerStyle> savedLayers = (ArrayList<LayerStyle>) (ArrayList) presenter.services.layerRepository.getLayers();
            for (LayerStyle layer : savedLayers) {
                String name = layer.getLayerName();
                BaseLayer baseLayer = MapDomainUtils.toRenderStyle(layer);
                // Keyed by layer name, the same key that PolygonSaveTask and PolylineSaveTask use
                // to look these styles up.
                presenter.layerStyles.put(name, baseLayer);

            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void data) {
        // The callback is held strongly, unlike the controller, so the redraw is requested even
        // when the controller was collected and nothing was loaded.
        if (callback != null) {
            ((MapFragmentListener) callback).fragment.redrawLayers();
        }
    }
}
