package com.zenvezo.discovermobile.dal.models.tile;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * One tile of a tile table with its picture, its place in the zoom level's grid and the area it
 * covers.
 */
public class Tile {
    private final Bitmap tileDataBitmap;
    private final long column;
    private final long row;
    private final LatLngBounds latLngBounds;

    public Tile(Bitmap tileDataBitmap, long column, long row, LatLngBounds latLngBounds) {
        this.tileDataBitmap = tileDataBitmap;
        this.column = column;
        this.row = row;
        this.latLngBounds = latLngBounds;
    }

    public Bitmap getTileDataBitmap() {
        return tileDataBitmap;
    }

    public long getColumn() {
        return column;
    }

    public long getRow() {
        return row;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }
}
