/*
 * Singleton accessor that resolves tile-table DAOs by name, so that withDao can hand a TileDao to
 * a callback or fall back when the lookup fails or yields null.
 */
package app.cache.feature;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.user.UserDao;

import kotlin.jvm.internal.Intrinsics;

public final class TileDaoAccessor extends UserDaoAccessor {
    public static final TileDaoAccessor instance = new TileDaoAccessor();
    public static final TileDaoAccessor INSTANCE = instance;

    @Override
    public UserDao queryDao(GeoPackage geoPackage, String table) {
        Intrinsics.checkParameterIsNotNull(geoPackage, "geoPackage");
        return geoPackage.getTileDao(table);
    }
}
