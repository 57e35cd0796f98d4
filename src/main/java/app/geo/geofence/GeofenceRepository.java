/*
 * Answers questions about the current layer's tables: which feature and tile tables it lists, how
 * many rows they hold, and whether a name is among them. The layer name is read from layerRepo on
 * every call. Queries run through editorRepo's table factory or geofenceStore's opener. The two
 * membership checks cache their results per layer name in the two maps.
 */
package app.geo.geofence;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.geopackage.mapping.schema.SchemaEntry;
import app.geopackage.mapping.schema.LayerStore;
import app.geopackage.mapping.schema.TableSchema;
import app.geopackage.query.FeatureRowSource;
import app.geopackage.query.FeatureTablesQuery;
import app.geopackage.query.GeoPackageLayers;
import app.geopackage.query.LayerListQuery;
import app.geopackage.query.TableRowCounter;
import app.geopackage.query.TileTablesQuery;
import app.models.LayerConfig;
import app.sync.SyncController;
import map.layer.marker.Selectable;

public class GeofenceRepository {
    public GeoPackageLayers editorRepo;
    public SyncController layerRepo;
    public Selectable geofenceStore;
    /**
     * Cache of TileTablesQuery results keyed by layer name, filled by isClippedInFeature.
     */
    public Map<String, List<String>> clippedByFeature = new HashMap<>();
    /** Set when the project's layers change; the map refreshes them and clears it. */
    public final app.geopackage.query.schema.SchemaState schemaState = new app.geopackage.query.schema.SchemaState();
    /**
     * Cache of FeatureTablesQuery results keyed by layer name, filled by isClippedInLayer.
     */
    public Map<String, List<String>> clippedByLayer = new HashMap<>();

    public ArrayList<LayerConfig> getClippedFeatures() {
        String layerName = layerRepo.getName();
        // The result is discarded. This call comes before editorRepo.cachedLayers is read, and
        // that list's size decides between running LayerListQuery and returning the empty list.
        editorRepo.getLayers(layerName);
        ArrayList<LayerConfig> layerList = new ArrayList<>();
        return editorRepo.cachedLayers.size() > 0
                ? (ArrayList<LayerConfig>) editorRepo.tableFactory.openWritableAndApply(layerName, false, new LayerListQuery(editorRepo, layerName))
                : layerList;
    }

    public List<String> getClippedNames() {
        String layerName = layerRepo.getName();
        ArrayList<String> clippedFeatureNames = new ArrayList<>();
        // An empty or unknown layer name returns an empty list without touching the schema.
        if (!isInvalidLayer(layerName)) {
            LayerStore registry = editorRepo.layerConfig;
            ArrayList<String> vectorNames = new ArrayList<>();
            TableSchema schema = registry.layers.get(layerName);
            if (schema != null) {
                for (SchemaEntry entry : schema.getFeatures()) {
                    if (entry != null) {
                        vectorNames.add(entry.tableName);
                    }
                }
            }
            // Feature table names come first in the result, followed by tile table names.
            clippedFeatureNames.addAll(vectorNames);
            // like the vector entries above, the schema is checked for null here
            ArrayList<String> rasterNames = new ArrayList<>();
            if (schema != null) {
                for (SchemaEntry entry : schema.getTiles()) {
                    rasterNames.add(entry.tableName);
                }
            }
            clippedFeatureNames.addAll(rasterNames);
        }
        return clippedFeatureNames;
    }

    public String getClippedTag() {
        return "geofence_clipped";
    }

    /**
     * Sums the row counts of the named tables, counting a null result as zero; an empty list gives
     * 0, and counts of 3, null and 5 give 8.
     */
    public final int countFeatures(List<String> names) {
        int ls = 0;
        for (String name : names) {
            // Each table is counted in a separate openAndApply call on the current layer.
            Integer count = (Integer) ((FeatureRowSource) geofenceStore).geoPackageOpener.openAndApply(layerRepo.getName(), new TableRowCounter(name));
            ls += count != null ? count : 0;
        }
        return ls;
    }

    public final boolean isInvalidLayer(String layerName) {
        // TextUtils.isEmpty is true for null as well as "", so a null name counts as invalid
        // without calling hasLayer.
        return TextUtils.isEmpty(layerName) || !editorRepo.hasLayer(layerName);
    }

    public boolean hasClippedGeofence() {
        // Looks up the same name that getClippedTag returns.
        return editorRepo.findLayer("geofence_clipped", layerRepo.getName()) != null;
    }

    public boolean isClippedInLayer(String name) {
        String layerName = layerRepo.getName();
        if (!clippedByLayer.containsKey(layerName)) {
            // Queried once per layer name, and later calls reuse the cached list. A null result is
            // cached too, so the check keeps returning false for that layer.
            clippedByLayer.put(layerName, (List<String>) editorRepo.tableFactory.openWritableAndApply(layerRepo.getName(), false, new FeatureTablesQuery(editorRepo)));
        }
        List<String> layerFeatureNames = clippedByLayer.get(layerName);
        return layerFeatureNames == null ? false : layerFeatureNames.contains(name);
    }

    public boolean isClippedInFeature(String name) {
        String layerName = layerRepo.getName();
        if (!clippedByFeature.containsKey(layerName)) {
            // Same caching as isClippedInLayer, but over the tile-table query.
            clippedByFeature.put(layerName, (List<String>) editorRepo.tableFactory.openWritableAndApply(layerRepo.getName(), false, new TileTablesQuery(editorRepo)));
        }
        List<String> layerRasterNames = clippedByFeature.get(layerName);
        return layerRasterNames == null ? false : layerRasterNames.contains(name);
    }
}
