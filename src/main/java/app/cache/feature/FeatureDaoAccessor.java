/*
 * Shared singleton that looks up feature-table DAOs by name for the generic accessor. It also lets
 * callers run a typed feature callback against a DAO, falling back to the callback's onMissing
 * result when the lookup fails.
 */
package app.cache.feature;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.user.UserDao;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureDaoAccessor extends UserDaoAccessor {
    public static final FeatureDaoAccessor instance = new FeatureDaoAccessor();
    public static final FeatureDaoAccessor INSTANCE = instance;

    @Override
    public UserDao queryDao(GeoPackage geoPackage, String table) {
        Intrinsics.checkParameterIsNotNull(geoPackage, "geoPackage");
        return geoPackage.getFeatureDao(table);
    }

    /**
     * Wraps the typed callback in an adapter so that it fits the untyped DaoUsage that withDao
     * takes; the cast back to T relies on the callback's own return type.
     */
    public final <T> T useFeatureDao(GeoPackage geoPackage, String table, FeatureDaoUsage<T> featureDaoUsage) {
        Intrinsics.checkParameterIsNotNull(geoPackage, "geoPackage");
        Intrinsics.checkParameterIsNotNull(featureDaoUsage, "featureDaoUsage");
        return (T) withDao(geoPackage, table, new FeatureDaoUsageAdapter(featureDaoUsage));
    }
}
