/*
 * Counts the feature rows whose given column equals a given value, using a feature DAO handed in
 * by the cache layer.
 */
package app.geopackage.query;

import mil.nga.geopackage.db.CoreSQLUtils;
import mil.nga.geopackage.features.user.FeatureDao;

import app.cache.feature.FeatureDaoUsage;

public class FeatureCountQuery implements FeatureDaoUsage<Integer> {
    public final String columnName;
    public final String value;

    public FeatureCountQuery(GeoPackageValueFormatter formatter, String columnName, String value) {
        this.columnName = columnName;
        this.value = value;
    }


    @Override
    public Integer useDao(FeatureDao dao) {
        // The column name is quote-wrapped and the value is bound as a parameter. For example,
        // column type and value road give the clause "type" = ? with the single argument road.
        return dao.count(String.format("%s = ?", CoreSQLUtils.quoteWrap(columnName)), new String[]{value});
    }

    @Override
    public Integer onMissing() {
        // A missing table counts as zero rows.
        return 0;
    }
}
