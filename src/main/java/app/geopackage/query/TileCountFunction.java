/*
 * DAO callback that returns a tile table's row count, or 0 from onMissing when no DAO is used.
 */
package app.geopackage.query;

import app.cache.feature.DaoUsage;
import mil.nga.geopackage.tiles.user.TileDao;

public final class TileCountFunction implements DaoUsage {
    @Override
    public Object onMissing() {
        return 0;
    }

    @Override
    public Object useDao(Object count) {
        return ((TileDao)count).count();
    }
}
