/*
 * Builds a map from feature id to color index for a thematic style applied to a layer. It reads
 * the project name from the settings and opens that project's GeoPackage through the reader. It
 * loads the thematic configurations stored under the thematic's name, then runs one query per
 * thematic value to find the matching features and their colors.
 */
package app.features;

import android.util.LongSparseArray;

import java.util.Collections;
import java.util.List;

import app.geopackage.query.ColorLookup;
import app.geopackage.query.FeatureColor;
import app.geopackage.query.FeatureRowsQuery;
import app.geopackage.query.ThematicReader;
import app.geopackage.query.ThematicsLoader;
import map.layer.style.AppliedThematicModel;
import map.layer.thematic.RangeValue;
import map.layer.thematic.ThematicBase;
import map.layer.thematic.ThematicConfig;
import map.layer.thematic.ThematicValue;
import app.sync.SyncController;

public class FeatureLoader {
    public ThematicReader geoPackage;

    public SyncController settings;

    public FeatureLoader() { }

    // Maps feature ids to the color of the first thematic configuration that applies
    @SuppressWarnings("unchecked")
    public LongSparseArray<Integer> findFeatureIndex(final AppliedThematicModel thematic) {
        final ThematicReader reader = geoPackage;
        final String projectName = settings.getName();
        final String thematicName = thematic.name;
        LongSparseArray<Integer> colors;
        if (thematicName != null && !thematicName.isEmpty()) {
            List<ThematicConfig> configs;
            try {
                configs = reader.opener.openAndApply(projectName,
                        new ThematicsLoader(reader, thematic.name));
            } catch (IllegalArgumentException e) {
                configs = Collections.emptyList();
            }
            for (ThematicConfig config : configs) {
                if (config == null) {
                    continue;
                }
                colors = new LongSparseArray<>();
                // Values are applied in order, and put replaces earlier entries: if an exact value
                // gives feature 7 color 3 and a later range also matches feature 7 with color 5,
                // feature 7 ends with 5.
                for (ThematicBase value : config.values) {
                    List<FeatureColor> rows;
                    if (value instanceof ThematicValue) {
                        // Exact values go through FeatureRowsQuery. Ranges pass their min and max to
                        // ColorLookup.
                        rows = reader.opener.openAndApply(projectName,
                                new FeatureRowsQuery(reader, thematic.layerName, thematic.fieldName,
                                        ((ThematicValue) value).format(), value.colorIndex));
                    } else if (value instanceof RangeValue) {
                        RangeValue range = (RangeValue) value;
                        rows = (List<FeatureColor>) reader.opener.openAndApply(projectName,
                                new ColorLookup(reader, thematic.layerName, thematic.fieldName,
                                        range.min, range.max, range.colorIndex));
                    } else {
                        rows = null;
                    }
                    if (rows.isEmpty()) {
                        continue;
                    }
                    for (FeatureColor row : rows) {
                        Integer color = row.color;
                        // Rows without a color are left out, so those features stay absent from
                        // the result.
                        if (color == null) {
                            continue;
                        }
                        colors.put(row.featureId, color);
                    }
                }
                return colors;
            }
            return new LongSparseArray<>();
        }
        colors = new LongSparseArray<>();
        return colors;
    }
}
