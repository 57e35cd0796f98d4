/*
 * Template for running a callback against a user-table DAO: subclasses supply queryDao, and
 * withDao turns a failed or null lookup into the callback's onMissing result instead of an
 * exception.
 */
package app.cache.feature;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.user.UserDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class UserDaoAccessor<S extends UserDao<?, ?, ?, ?>> {
    public abstract S queryDao(GeoPackage geoPackage, String table);

    /**
     * Only GeoPackageException is absorbed; any other exception from queryDao, and any exception
     * thrown by the callback itself, still propagates.
     */
    public final <T> T withDao(GeoPackage geoPackage, String table, DaoUsage<T, S> userDaoUsage) {
        Intrinsics.checkParameterIsNotNull(geoPackage, "geoPackage");
        Intrinsics.checkParameterIsNotNull(userDaoUsage, "userDaoUsage");
        S dao = null;
        try {
            dao = queryDao(geoPackage, table);
        } catch (GeoPackageException e) {
            // dao stays null, so onMissing() is used below.
        }
        if (dao != null) {
            return userDaoUsage.useDao(dao);
        }
        return userDaoUsage.onMissing();
    }
}
