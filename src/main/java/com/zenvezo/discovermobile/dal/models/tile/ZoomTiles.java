package com.zenvezo.discovermobile.dal.models.tile;

import java.util.List;

/**
 * The tiles of one zoom level with the size of the grid they sit in.
 */
public class ZoomTiles {
    private final List<Tile> tileList;
    private final long maxRows;
    private final long maxCols;

    public ZoomTiles(List<Tile> tileList, long maxRows, long maxCols) {
        this.tileList = tileList;
        this.maxRows = maxRows;
        this.maxCols = maxCols;
    }

    public List<Tile> getTileList() {
        return tileList;
    }

    public long getMaxRows() {
        return maxRows;
    }

    public long getMaxCols() {
        return maxCols;
    }
}
