/*
 * Feature DAO callback that gives the table's row count, or 0 from onMissing when no DAO is used.
 */
package app.geopackage.query;

import mil.nga.geopackage.features.user.FeatureDao;
import app.cache.feature.FeatureDaoUsage;

public final class FeatureCountFunction implements FeatureDaoUsage {
    @Override
    public Object onMissing() {
        return 0;
    }

    @Override
    public Object useDao(Object count) {
        return ((FeatureDao)count).count();
    }
}
