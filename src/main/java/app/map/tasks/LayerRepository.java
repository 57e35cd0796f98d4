/*
 * Reads layer styles from a StyleLayerStore, finds one by exact name, and compares two thematic
 * models field by field.
 */
package app.map.tasks;

import java.util.ArrayList;
import java.util.List;

import app.geopackage.query.StyleLayerStore;
import map.layer.style.AppliedThematicModel;
import map.layer.style.LayerStyle;
import app.sync.analytics.AnalyticsTracker;

public class LayerRepository {
    public StyleLayerStore database;
    public AnalyticsTracker layerCache;
    public List<TaskCallback> listeners = new ArrayList<>();

    public LayerStyle findLayer(String string) {
        // Each call fetches the whole list from the store again and scans it linearly. The first
        // case-sensitive name match wins, and no match returns null.
        for (LayerStyle layerStyle : getLayers()) {
            if (!layerStyle.getLayerName().equals(string)) {
                continue;
            }
            return layerStyle;
        }
        return null;
    }

    public List<LayerStyle> getLayers() {
        return this.database.getAllLayers();
    }

    public final boolean hasChanged(AppliedThematicModel thematicLayerData, AppliedThematicModel thematicLayerData2) {
        // True when any of the five fields differs by equals, checked in order with short-circuit.
        // The first model's fields must be non-null; a null field on the second model counts as
        // changed.
        return !thematicLayerData.layerName.equals(thematicLayerData2.layerName) || !thematicLayerData.fieldName.equals(thematicLayerData2.fieldName) || !thematicLayerData.name.equals(thematicLayerData2.name) || !thematicLayerData.thematicDataType.equals(thematicLayerData2.thematicDataType) || !thematicLayerData.thematicType.equals(thematicLayerData2.thematicType);
    }
}
