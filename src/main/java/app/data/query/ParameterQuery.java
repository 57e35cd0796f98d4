/*
 * Looks up a geometry kind for a table in the current layer by running a FeatureTypeQuery through
 * the formatter's opener.
 */
package app.data.query;

import app.geopackage.query.FeatureTypeQuery;
import app.geopackage.query.GeoPackageValueFormatter;
import app.sync.SyncController;
import app.map.layer.ShapeKind;

public class ParameterQuery {
    public ResultSource source;
    public SyncController repo;

    public ShapeKind queryResults(String tableName) {
        String layerName = repo.getName();
        // The source must be a GeoPackageValueFormatter at runtime, or this cast throws.
        GeoPackageValueFormatter formatter = (GeoPackageValueFormatter) source;
        return formatter.opener.openWritableAndApply(layerName, false, new FeatureTypeQuery(formatter, tableName));
    }
}
