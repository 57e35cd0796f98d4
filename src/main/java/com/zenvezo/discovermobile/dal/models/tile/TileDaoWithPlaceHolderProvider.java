package com.zenvezo.discovermobile.dal.models.tile;

import mil.nga.geopackage.tiles.user.TileCursor;
import mil.nga.geopackage.tiles.user.TileDao;
import mil.nga.geopackage.tiles.user.TileTable;

/**
 * This class exists to provide place holder tile results. In order to generate these results,
 * the class first discovers the max zoom level among the zoom levels holding at most COLUMN_GROUP_BY_COUNT tiles
 * and queries back for tile results matching that zoom level.
 */
public class TileDaoWithPlaceHolderProvider extends TileDao {
    /**
     * Zoom levels holding more tiles than this are left out of the placeholder search.
     */
    private static final int COLUMN_GROUP_BY_COUNT = 33;

    public TileDaoWithPlaceHolderProvider(TileDao tileDao) {
        // Reuses the wrapped DAO's database, connection, matrix set, matrices and table, so
        // queries run against the same tile table.
        super(tileDao.getDatabase(), tileDao.getDb(), tileDao.getTileMatrixSet(), tileDao.getTileMatrices(), tileDao.getTable());
    }

    /**
     * Group the results by zoom level ("column group"), but only return the select zoom level if its COUNT(*) is less
     * than or equal to the COLUMN_GROUP_BY_COUNT.
     */
    private TileCursor queryByMaxZoomLevelColumnGroup() {
        // A null where clause selects every tile, grouped by zoom level. HAVING keeps only levels
        // with at most 33 tiles, so a level with 40 tiles is dropped.
        return this.query(null, null, "zoom_level", "COUNT(*) <= " + COLUMN_GROUP_BY_COUNT, null);
    }

    /**
     * Get a tile cursor to act as a place holder. What makes the cursor a place holder is the level it represents.
     * The zoom level is the maximum of the passed value and the zoom levels returned by queryByMaxZoomLevelColumnGroup.
     */
    public TileCursor queryForPlaceHolderTileResults(long nex) {
        TileCursor placeHolderResults = queryByMaxZoomLevelColumnGroup();
        try {
            if (placeHolderResults != null && placeHolderResults.getCount() > 0) {
                while (placeHolderResults.moveToNext()) {
                    TileTable tt = placeHolderResults.getTable();
                    final Object key = placeHolderResults.getRow().getValue(tt.getZoomLevelColumn().getName());
                    // The value only grows. The result is the larger of the passed level and the
                    // highest qualifying level.
                    nex = Math.max(nex, (long) key);
                }
            }
        } finally {
            if (placeHolderResults != null) {
                placeHolderResults.close();
            }
        }
        String[] args = buildWhereArgs(
                new Object[]{Long.valueOf(nex), Integer.valueOf(0), Integer.valueOf(0)});
        // Matches the chosen zoom level with non-negative column and row. The args follow the
        // placeholder order: zoom, column, row.
        return query(buildWhere("zoom_level", Long.valueOf(nex)) + " AND " + buildWhere("tile_column", Integer.valueOf(0), ">=") + " AND " + buildWhere("tile_row", Integer.valueOf(0), ">="), args, null, null, null);
    }
}
