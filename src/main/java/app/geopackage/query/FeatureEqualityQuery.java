/*
 * Gathers the features whose column equals a value into a list the caller owns, and returns that
 * same list whether or not the table exists.
 */
package app.geopackage.query;

import java.util.List;

import app.cache.feature.FeatureDaoUsage;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;

public class FeatureEqualityQuery implements FeatureDaoUsage<List<FeatureColor>> {

    public final ThematicReader reader;
    public final String columnName;
    public final String value;
    public final List features;
    public final Integer limit;
    public final String tableName;

    @Override
    public List<FeatureColor> useDao(FeatureDao dao) {
        // Try-with-resources closes the cursor even when collecting the features throws.
        try (FeatureCursor cursor = dao.queryForEq(columnName, value)) {
            // Results are appended to the list passed in, not swapped for a new one. Anything
            // already in the list stays ahead of the new features.
            features.addAll(ThematicReader.collectFeatures(reader, cursor, limit, tableName));
        }
        return features;
    }

    @Override
    public List<FeatureColor> onMissing() {
        // A missing table leaves the list unchanged.
        return features;
    }

    public FeatureEqualityQuery(ThematicReader reader, String columnName, String value, List features, Integer limit, String tableName) {
        this.reader = reader;
        this.columnName = columnName;
        this.value = value;
        this.features = features;
        this.limit = limit;
        this.tableName = tableName;
    }
}
