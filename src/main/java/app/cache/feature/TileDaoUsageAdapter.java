/*
 * Lets a TileCountFunction act as the raw DaoUsage for withDao: the DAO is cast to TileDao, and
 * both the found and the missing outcome are forwarded to that function.
 */
package app.cache.feature;

import mil.nga.geopackage.tiles.user.TileDao;

import app.geopackage.query.TileCountFunction;

import kotlin.jvm.internal.Intrinsics;

public final class TileDaoUsageAdapter implements DaoUsage {
    public final TileCountFunction usage;

    public TileDaoUsageAdapter(TileCountFunction usage) {
        this.usage = usage;
    }

    @Override
    public Object useDao(Object dao) {
        TileDao featureDao = (TileDao) dao;
        Intrinsics.checkParameterIsNotNull(featureDao, "featureDao");
        return usage.useDao(featureDao);
    }

    @Override
    public Object onMissing() {
        return usage.onMissing();
    }
}
