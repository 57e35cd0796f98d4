/*
 * Replaces the stored map styles, in the background, with fresh ones for every clipped feature
 * layer, then notifies the controller's callback on the main thread. It first removes the stored
 * style keys and the loaded-project key. Each layer then gets a color from ids by position and a
 * size from the controller, and its style goes into a point, line, polygon, geofence or tile list.
 * Each list is written, then the project name and a settings version are recorded.
 * MapStyleController.applyStyle sets the sizes and callback before starting this task.
 */
package app.geopackage.load;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;

import com.zenvezo.discovermobile.dal.models.style.Style;
import com.zenvezo.discovermobile.domain.models.style.BufferDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.GeofenceDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.LineDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PointDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PolygonDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.TileDomainStyleModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.geopackage.query.StyleLayerStore;
import app.layer.type.MapTool;
import app.layer.type.MapToolRegistry;
import app.models.LayerConfig;
import app.solver.EnumTables;
import app.util.text.TextUtils2;
import map.layer.style.LayerStyle;

public class StyleLoadTask extends AsyncTask<Void, Void, List<? extends LayerStyle>> {
    /**
     * Weak so a pending task does not keep the controller alive.
     */
    public WeakReference<MapStyleController> controllerRef;
    /**
     * Must hold at least one color. With zero entries, the wrap step would take a modulo by zero.
     */
    public List<Integer> ids;
    public String projectName;

    @Override
    public List<? extends LayerStyle> doInBackground(Void... params) {
        ArrayList<LayerStyle> clippedStyles = new ArrayList<>();
        // Read once into a local, so the controller stays reachable for the rest of this method.
        MapStyleController controller = this.controllerRef.get();
        if (controller == null) {
            // The controller is gone, so nothing is cleared or written and onPostExecute skips the
            // callback.
            return clippedStyles;
        } else {
            SharedPreferences.Editor prefEditor = controller.presenter.layerRepository.database.prefs.edit();
            Style[] styles = Style.values();

            // Clear every stored style before loading the new ones
            for (int index = 0; index < 5; ++index) {
                Style preselectedStyle = styles[index];
                prefEditor.remove(preselectedStyle.getStyle());
            }

            prefEditor.remove("project_name_for_loaded_style");
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so later reads in this method already see the removals.
            prefEditor.apply();
            List layerConfigs = controller.presenter.geofenceRepository.getClippedFeatures();
            ArrayList pointStyles = new ArrayList();
            ArrayList lineStyles = new ArrayList();
            ArrayList polygonStyles = new ArrayList();
            ArrayList geofenceStyles = new ArrayList();
            ArrayList tileStyles = new ArrayList();

            // Each element is cast to LayerConfig as the loop reads it.
            for (LayerConfig config : (List<LayerConfig>) layerConfigs) {
                List<Integer> baseIds = this.ids;
                // Colors repeat once the layers outnumber ids. Example: with three ids, layers at
                // positions 3 and 4 get ids.get(0) and ids.get(1).
                int index = layerConfigs.indexOf(config);
                if (index >= this.ids.size()) {
                    index %= this.ids.size();
                }

                int styleColor = baseIds.get(index).intValue();
                MapTool mapLayerType = MapToolRegistry.findTool(config.type);
                String layerName = config.layerName;
                // The tool's priority is mapped to a bucket from 0 to 4. Any other value builds no
                // style, so that layer is left out of every list.
                switch (EnumTables.ordinalToIndex(mapLayerType.getPriority())) {
                    case 0:
                        // The point, line and polygon sizes come from the controller fields that
                        // applyStyle sets.
                        pointStyles.add(new PointDomainStyleModel(layerName, styleColor, controller.pointSize));
                        continue;
                    case 1:
                        lineStyles.add(new LineDomainStyleModel(layerName, styleColor, controller.lineSize));
                        continue;
                    case 2:
                        polygonStyles.add(new PolygonDomainStyleModel(layerName, styleColor, controller.polygonSize));
                        continue;
                    case 3:
                        // The buffer always gets Color.BLUE, together with the controller's
                        // bufferSize.
                        geofenceStyles.add(new GeofenceDomainStyleModel(layerName, styleColor, controller.polygonSize, new BufferDomainStyleModel(layerName, Color.BLUE, controller.bufferSize)));
                        continue;
                    case 4:
                        // Tile styles take only a name and a color, with no size.
                        tileStyles.add(new TileDomainStyleModel(layerName, styleColor));
                        continue;
                    default:
                        break;
                }
            }

            StyleLayerStore layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            // Every list is passed to putLayers, even when it is empty.
            layerStore.putLayers(Style.POINT, pointStyles);
            layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            layerStore.putLayers(Style.LINE, lineStyles);
            layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            layerStore.putLayers(Style.POLYGON, polygonStyles);
            layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            layerStore.putLayers(Style.GEOFENCE, geofenceStyles);
            layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            layerStore.putLayers(Style.TILE, tileStyles);
            String loadedProjectName = this.projectName;
            // Written after the styles, so this key, which was removed at the start, names the
            // project these styles belong to.
            TextUtils2.putStringPref(controller.presenter.layerRepository.database.prefs, "project_name_for_loaded_style", loadedProjectName);
            controller.presenter.backupSettings.setStyleSettingsVersion(3);
            // Returns null rather than a list. onPostExecute only hands its argument to super.
            return null;
        }
    }

    @Override
    public void onPostExecute(List<? extends LayerStyle> result) {
        super.onPostExecute(result);
        if (this.controllerRef.get() != null) {
            // The callback may be null here, in which case the task finishes without telling
            // anyone.
            if (null != this.controllerRef.get().callback) {
                this.controllerRef.get().callback.onComplete(this.projectName);
            }
        }

    }

    public StyleLoadTask(MapStyleController controller, String projectName, List ids, StyleTaskBase base) {

        // ids is kept by reference, not copied.
        this.controllerRef = new WeakReference<>(controller);
        this.ids = ids;
        this.projectName = projectName;
    }
}
