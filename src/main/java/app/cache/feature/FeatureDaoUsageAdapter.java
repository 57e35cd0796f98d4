/*
 * Adapts a typed feature callback to the raw DaoUsage that UserDaoAccessor.withDao accepts,
 * casting the DAO to FeatureDao and forwarding both outcomes to the wrapped callback.
 */
package app.cache.feature;

import mil.nga.geopackage.features.user.FeatureDao;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureDaoUsageAdapter implements DaoUsage {
    public final FeatureDaoUsage usage;

    public FeatureDaoUsageAdapter(FeatureDaoUsage usage) {
        this.usage = usage;
    }

    @Override
    public Object useDao(Object dao) {
        FeatureDao featureDao = (FeatureDao) dao;
        Intrinsics.checkParameterIsNotNull(featureDao, "featureDao");
        return usage.useDao(featureDao);
    }

    @Override
    public Object onMissing() {
        return usage.onMissing();
    }
}
