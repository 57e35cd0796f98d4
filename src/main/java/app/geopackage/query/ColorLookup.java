/*
 * Gives, for an open GeoPackage, the ids of the rows of tableName whose columnName value lies
 * between minValue and maxValue, each paired with color. It gets the feature DAO through
 * FeatureDaoAccessor and hands the work to a FeatureRowQuery. No state carries over between calls.
 */
package app.geopackage.query;

import java.util.ArrayList;
import java.util.List;

import app.cache.feature.FeatureDaoAccessor;
import mil.nga.geopackage.GeoPackage;

/** lookup of the colors of the feature rows */
public final class ColorLookup implements GeoPackageFunction {

    public final ThematicReader reader;
    public final String tableName;
    public final String columnName;
    public final double minValue;
    public final double maxValue;
    public final Integer color;

    public ColorLookup(ThematicReader reader, String tableName, String columnName,
                       double minValue, double maxValue, Integer color){
        this.reader = reader;
        this.tableName = tableName;
        this.columnName = columnName;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.color = color;
    }

    public Object apply(GeoPackage geopackage){
        // A fresh list on each call. FeatureRowQuery fills it in place and returns this same list
        // from both useDao and onMissing.
        ArrayList<FeatureColor> results = new ArrayList<>();
        return (List<FeatureColor>) FeatureDaoAccessor.INSTANCE.useFeatureDao(geopackage, tableName,
                new FeatureRowQuery(reader, columnName, minValue, maxValue, results, color, tableName));
    }
}
