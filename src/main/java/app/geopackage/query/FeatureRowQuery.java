/*
 * Runs inside FeatureDaoAccessor with the feature DAO of one table. useDao selects the rows whose
 * column value lies between minValue and maxValue, both ends included. It then hands the cursor to
 * ThematicReader.collectFeatures and adds the resulting pairs to the caller's results list.
 * onMissing returns that same list unchanged.
 */
package app.geopackage.query;

import java.util.List;

import app.cache.feature.FeatureDaoUsage;
import mil.nga.geopackage.db.CoreSQLUtils;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;

/** Collects the features whose column value lies within a range, each paired with a color */
public class FeatureRowQuery implements FeatureDaoUsage{
    public final ThematicReader reader;
    public final String columnName;
    public final double minValue;
    public final double maxValue;
    public final List results;
    public final Integer color;
    public final String featureTableName;

    public FeatureRowQuery(ThematicReader reader, String columnName, double minValue,
                           double maxValue, List results, Integer color, String featureTableName){
        this.reader = reader;
        this.columnName = columnName;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.results = results;
        this.color = color;
        this.featureTableName = featureTableName;
    }

    @Override
    public Object useDao(Object daoObject) {
        FeatureDao dao = (FeatureDao) daoObject;
        // quoteWrap puts the column name in quotes for use in SQL; the bounds go in as bind
        // arguments, not as SQL text.
        String quoted = CoreSQLUtils.quoteWrap(columnName);
        // Try-with-resources closes the cursor even when collectFeatures throws.
        try (
                FeatureCursor query = dao.query(
                        String.format("%s >= ? AND %s <= ?", quoted, quoted),
                        new String[]{String.valueOf(minValue), String.valueOf(maxValue)})
        ) {
            // Appends to the list rather than replacing it, so any entries it already holds are
            // kept.
            results.addAll(ThematicReader.collectFeatures(this.reader, query, color, featureTableName));
        }
        return results;
    }

    @Override
    public List onMissing() {
        return results;
    }
}
