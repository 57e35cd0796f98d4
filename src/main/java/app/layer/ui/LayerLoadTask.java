/*
 * Reloads layer data for the layer control presenter on a background thread, then refreshes the
 * views on the main thread. The background step builds the presenter's layer list from the
 * geofence repository's clipped features. It also maps each layer name to its colour from the
 * style store. The main-thread step redraws the layer list and shows the layer names on the map
 * fragment. The presenter is held only weakly, so a collected presenter turns both steps into
 * no-ops.
 */
package app.layer.ui;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.manager.ManagerFragment;
import com.zenvezo.discovermobile.map.MapFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.models.LayerConfig;
import map.layer.style.LayerStyle;
import app.geopackage.query.StyleLayerStore;
import app.ui.layercontrol.LayerOptions;

public class LayerLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Weak so that a pending task does not keep the presenter alive.
     */
    public WeakReference<LayerControlPresenter> presenterRef;

    public LayerLoadTask(LayerControlPresenter controller, LayerLoadParams params) {
        this.presenterRef = new WeakReference<>(controller);
    }

    @Override
    public Void doInBackground(Void... params) {
        LayerControlPresenter presenter = presenterRef.get();
        if (presenter != null) {
            // A null result leaves the layer list empty rather than null.
            List list = presenter.services.geofenceRepository.getClippedFeatures();
            ArrayList<LayerOptions> layerOptions = new ArrayList<>();
            // Unchecked cast of a raw list; an element that is not a LayerConfig throws
            // ClassCastException inside the loop.
            if (list != null)
                for (LayerConfig config : (List<LayerConfig>) list)
                    layerOptions.add(new LayerOptions(config.position, config.visible, config.editable,
                            config.layerName, config.type, config.thematic, config.enabled)
                    );
            // These fields are written on the background thread; AsyncTask makes them visible to
            // onPostExecute on the main thread.
            presenter.layerList = layerOptions;

            StyleLayerStore styleStore = presenter.services.layerRepository.database;
            HashMap<String, Integer> map = new HashMap<>();
            // A HashMap keeps the last colour when two styles share a layer name.
            for (LayerStyle style : styleStore.getAllLayers())
                map.put(style.getLayerName(), style.getSelectedOrDefaultColor());
            presenter.layerIconIds = map;
        }

        return null;
    }

    @Override
    public void onPostExecute(Void params) {
        LayerControlPresenter presenter = presenterRef.get();
        if (presenter != null) {
            // Skips all view updates once the view has detached, even though the presenter's data
            // was already replaced.
            if (!presenter.isViewDetached()) {
                ((ManagerFragment) presenter.viewRef.get())
                        .refreshLayers();
                ManagerView view = presenter.viewRef.get();
                List<String> layerNames = presenter.getLayerNames();
                // The view must be a ManagerFragment attached to a MainActivity; its activity's
                // map fragment then shows the fresh layer names.
                Fragment fragment = (ManagerFragment) view;
                MainActivity activity = (MainActivity) fragment.getActivity();
                MapFragment mapFragment = activity.mMapFragment;
                mapFragment.showLayers(layerNames, false);
            }
        }
    }
}
