/*
 * Reads one column of the feature row with featureId and returns it as a string. A null value and
 * a missing DAO both give an empty string.
 */
package app.geopackage.query;

import androidx.annotation.Nullable;

import mil.nga.geopackage.features.user.FeatureDao;
import app.cache.feature.FeatureDaoUsage;

public class FeatureValueReader implements FeatureDaoUsage {
    public final Long featureId;
    public final String columnName;

    @Override
    @Nullable
    public Object useDao(@Nullable Object dao) {
        // The dao passed in must be a FeatureDao, or this cast throws.
        FeatureDao featureDao = (FeatureDao) dao;

        Object value = featureDao.queryForIdRow(featureId).getValue(this.columnName);
        if (value != null) {
            return value.toString();
        }
        return "";
    }

    @Override
    @Nullable
    public Object onMissing() {
        return "";
    }

    public FeatureValueReader(FeatureRowSource source, Long featureId, String columnName, String name) {
        this.featureId = featureId;
        this.columnName = columnName;
    }
}
