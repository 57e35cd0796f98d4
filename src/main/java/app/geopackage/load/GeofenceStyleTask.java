/*
 * Builds the style for the clipped geofence layer in the background, stores it, and then reports
 * completion on the main thread. doInBackground reads the geopackage's layer list through the
 * controller's presenter and turns the first entry named geofence_clipped into a LayerConfig. It
 * then removes that layer's stored polygon style and writes a geofence style with a blue buffer.
 * The controller is held weakly, so if it has been collected the work stops early and the callback
 * is skipped.
 */
package app.geopackage.load;

import android.graphics.Color;
import android.os.AsyncTask;

import com.zenvezo.discovermobile.dal.models.style.Style;
import com.zenvezo.discovermobile.domain.models.style.BufferDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.GeofenceDomainStyleModel;
import com.zenvezo.discovermobile.domain.models.style.PolygonDomainStyleModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.geo.geofence.GeofenceRepository;
import app.geopackage.mapping.schema.EntryType;
import app.geopackage.mapping.schema.SchemaEntry;
import app.geopackage.query.GeoPackageLayers;
import app.geopackage.query.StyleLayerStore;
import app.models.GeometryType2;
import app.models.LayerConfig;
import map.layer.style.LayerStyle;
import map.layer.thematic.ThematicConfig;

public class GeofenceStyleTask extends AsyncTask<Void, Void, List<? extends LayerStyle>> {
    /**
     * Weak so a pending task does not keep the controller alive. Each use reads it through get()
     * and checks for null.
     */
    public WeakReference<MapStyleController> controllerRef;
    /**
     * Color values are handed out by position. The list must hold at least one entry, because a
     * position past its end is wrapped by taking it modulo the list size.
     */
    public List<Integer> ids;
    public String projectName;

    @Override
    public List<? extends LayerStyle> doInBackground(Void... params) {
        ArrayList<LayerStyle> layers = new ArrayList<>();
        // Read once into a local, so the controller stays reachable for the rest of this method.
        MapStyleController controller = this.controllerRef.get();
        if (controller == null) {
            // The controller was already collected, so nothing is stored. onPostExecute then finds
            // the reference empty and skips the callback.
            return layers;
        } else {
            GeofenceRepository geofenceRepository = controller.presenter.geofenceRepository;
            GeoPackageLayers editorRepo = geofenceRepository.editorRepo;
            // The layer repository's name serves as the geopackage path for every query below.
            String geopackagePath = geofenceRepository.layerRepo.getName();
            editorRepo.getLayers(geopackagePath);
            ArrayList<LayerConfig> layerConfigs = new ArrayList<>();
            // Only the first group of cached entries is searched. With no cached groups,
            // layerConfigs stays empty and an empty geofence list is written.
            if (editorRepo.cachedLayers.size() > 0) {
                List<List<SchemaEntry>> cachedLayers = editorRepo.cachedLayers;
                List<SchemaEntry> cachedTables = cachedLayers.get(0);
                Map thematicModels = editorRepo.getThematicModels(geopackagePath);
                Iterator<SchemaEntry> iterator = cachedTables.iterator();

                // Only the clipped geofence table gets a geofence style
                while (iterator.hasNext()) {
                    SchemaEntry entry = iterator.next();
                    if (!entry.tableName.equals("geofence_clipped")) {
                        continue;
                    }

                    // True only for FEATURE entries. The flag feeds both getLayerType and the
                    // LayerConfig.
                    boolean isFeaturesTable = false;
                    if (entry.getType() == EntryType.FEATURE) {
                        isFeaturesTable = true;
                    }

                    GeometryType2 geomType = editorRepo.getLayerType(entry, isFeaturesTable);
                    // The draw order is fixed at 0 because at most one config is built.
                    int drawOrder = 0;
                    boolean isSelected = entry.visible;
                    String tableName = entry.tableName;
                    boolean isEditable = editorRepo.isLayerEditable(tableName, geopackagePath);
                    // This is null when no thematic model is stored for the table.
                    ThematicConfig thematicModel = (ThematicConfig) thematicModels.get(tableName);
                    layerConfigs.add(new LayerConfig(drawOrder, isSelected, isFeaturesTable, tableName, geomType, isEditable, thematicModel));
                    // The loop stops at the first match, so a second geofence_clipped entry is
                    // ignored and layerConfigs holds zero or one config.
                    break;
                }
            }

            ArrayList<LayerStyle> styles = new ArrayList<>();
            Iterator<LayerConfig> iterator = layerConfigs.iterator();

            while (iterator.hasNext()) {
                LayerConfig config = iterator.next();
                List<Integer> baseIds = this.ids;
                // indexOf gives the first equal entry's position. With a single config this is 0,
                // so the color is ids.get(0). With three ids, a position of 4 would wrap to 4 % 3
                // = 1.
                int index = layerConfigs.indexOf(config);
                if (index >= this.ids.size()) {
                    index %= this.ids.size();
                }

                int styleColor = baseIds.get(index).intValue();
                String layerName = config.layerName;
                StyleLayerStore layerStyleRepo = controller.presenter.layerRepository.database;
                Objects.requireNonNull(layerStyleRepo);
                // A null layer name skips the polygon cleanup but still gets a geofence style
                // below.
                if (layerName != null) {
                    // Drop any polygon style already stored for this layer
                    List<LayerStyle> polygonStyles = layerStyleRepo.getLayers(Style.POLYGON);
                    ArrayList<PolygonDomainStyleModel> otherPolygonStyles = new ArrayList<>();
                    Iterator<LayerStyle> polygonIterator = polygonStyles.iterator();

                    while (polygonIterator.hasNext()) {
                        LayerStyle polygonStyle = polygonIterator.next();
                        // Only PolygonDomainStyleModel entries for other layers are kept, so a
                        // stored polygon-keyed style of another class is also left out of the list
                        // written back.
                        if (!layerName.equals(polygonStyle.getLayerName()) && polygonStyle instanceof PolygonDomainStyleModel) {
                            otherPolygonStyles.add((PolygonDomainStyleModel) polygonStyle);
                        }
                    }

                    // The filtered list is written back under the POLYGON key.
                    layerStyleRepo.putLayers(Style.POLYGON, otherPolygonStyles);
                }

                // The buffer always gets Color.BLUE, together with the controller's bufferSize.
                GeofenceDomainStyleModel style = new GeofenceDomainStyleModel(layerName, styleColor, controller.polygonSize, new BufferDomainStyleModel(layerName, Color.BLUE, controller.bufferSize));
                styles.add(style);
            }

            StyleLayerStore layerStore = controller.presenter.layerRepository.database;
            Objects.requireNonNull(layerStore);
            // This list is written even when it is empty, which happens when no geofence_clipped
            // table was found.
            layerStore.putLayers(Style.GEOFENCE, styles);
            // Returns null rather than the built list. onPostExecute only hands its argument to
            // super.
            return null;
        }
    }

    @Override
    public void onPostExecute(List<? extends LayerStyle> result) {
        super.onPostExecute(result);
        // Runs on the main thread. The controller's callback must be set before the task runs,
        // because it is invoked without a null check.
        if (this.controllerRef.get() != null) {
            this.controllerRef.get().callback.onComplete(this.projectName);
        }

    }

    /**
     * ids is kept by reference, so the task sees any later changes the caller makes to that list.
     */
    public GeofenceStyleTask(MapStyleController controller, String projectName, List ids, StyleTaskBase base) {
        super();
        this.controllerRef = new WeakReference<>(controller);
        this.ids = ids;
        this.projectName = projectName;
    }
}
