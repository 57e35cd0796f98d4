/*
 * Builds one map overlay image from a tile table's placeholder tiles at its minimum zoom level.
 * apply wraps the package's tile DAO in a TileDaoWithPlaceHolderProvider and turns each returned
 * tile into a Tile holding its bitmap, grid position and WGS84 bounds, while tracking the largest
 * row and column. It then uses a single tile as it is or stitches all of them onto one canvas. It
 * returns a ShapeBundle that pairs a TileOverlay descriptor with that bitmap and its bounds.
 */
package app.geopackage.query;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zenvezo.discovermobile.dal.models.TileOverlay;
import com.zenvezo.discovermobile.dal.models.tile.Tile;
import com.zenvezo.discovermobile.dal.models.tile.TileDaoWithPlaceHolderProvider;
import com.zenvezo.discovermobile.dal.models.tile.ZoomTiles;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import app.map.util.MapDomainUtils;
import map.layer.model.shape.BitmapBounds;
import map.layer.model.shape.ShapeBundle;
import mil.nga.geopackage.BoundingBox;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.tiles.TileBoundingBoxUtils;
import mil.nga.geopackage.tiles.user.TileCursor;
import mil.nga.geopackage.tiles.user.TileRow;

public final class TileOverlayBuilder implements GeoPackageFunction {
    public final GeoPackageValueFormatter formatter;
    public final String tableName;
    public final String overlayName;

    @Override
    public final Object apply(GeoPackage gp){
        GeoPackageValueFormatter formatter = this.formatter;
        String tableName = this.tableName;
        String overlayName = this.overlayName;
        // The formatter supplies only its opener, which the TileOverlay keeps.
        TileOverlay tileOverlay = new TileOverlay(tableName, overlayName, formatter.opener);
        TileDaoWithPlaceHolderProvider tileDaoWithPlaceHolderProvider = new TileDaoWithPlaceHolderProvider(
                gp.getTileDao(overlayName));
        ArrayList<Tile> arrayList = new ArrayList<>();
        long maxColumn = 0;
        TileCursor queryForPlaceHolderTileResults = tileDaoWithPlaceHolderProvider
                .queryForPlaceHolderTileResults(tileDaoWithPlaceHolderProvider.getMinZoom());
        long maxRow = 0;
        // A null cursor or one with no rows leaves the list empty, and the returned bundle then
        // carries null bitmap bounds.
        if (queryForPlaceHolderTileResults != null) {
            if (queryForPlaceHolderTileResults.getCount() > 0) {
                while (queryForPlaceHolderTileResults.moveToNext()) {
                    TileRow row = queryForPlaceHolderTileResults.getRow();
                    // Each tile's extent comes from the table's overall bounding box, the tile
                    // matrix of the row's zoom level, and the tile's column and row.
                    BoundingBox boundingBox = TileBoundingBoxUtils
                            .getBoundingBox(tileDaoWithPlaceHolderProvider.getBoundingBox(),
                                    tileDaoWithPlaceHolderProvider.getTileMatrix(row.getZoomLevel()),
                                    row.getTileColumn(), row.getTileRow());
                    // The box is in the tile matrix set's projection; the map takes WGS84 degrees.
                    boundingBox = MapDomainUtils.toWgs84BoundingBox(boundingBox, tileDaoWithPlaceHolderProvider.getTileMatrixSet().getSrs());
                    LatLngBounds latLngBounds = new LatLngBounds(
                            new LatLng(boundingBox.getMinLatitude(), boundingBox.getMinLongitude()),
                            new LatLng(boundingBox.getMaxLatitude(), boundingBox.getMaxLongitude()));
                    Bitmap bitmap = row.getTileDataBitmap();
                    arrayList.add(
                            new Tile(bitmap, row.getTileColumn(), row.getTileRow(), latLngBounds));
                    // Grid indices start at zero, so the grid size is the largest index plus one.
                    // For tiles in rows 0 to 2 and columns 0 to 3, ZoomTiles gets 3 rows and 4
                    // columns.
                    maxRow = Math.max(row.getTileRow(), maxRow);
                    maxColumn = Math.max(row.getTileColumn(), maxColumn);
                }
            }
            queryForPlaceHolderTileResults.close();
        }
        ZoomTiles zoomTiles = new ZoomTiles(arrayList, maxRow + 1, maxColumn + 1);
        BitmapBounds bitmapBounds = null;
        if (zoomTiles.getTileList().size() != 0) {
            Tile tile = zoomTiles.getTileList().get(0);
            // A lone tile keeps its own bitmap and bounds, with no stitching canvas.
            if (zoomTiles.getTileList().size() == 1) {
                bitmapBounds = new BitmapBounds(tile.getTileDataBitmap(), tile.getLatLngBounds());
            } else {
                // Every tile is placed using the first tile's pixel size. With 256-pixel tiles in
                // a grid of 3 rows and 4 columns, the canvas is 4 × 256 = 1024 pixels wide and 3 ×
                // 256 = 768 pixels high.
                int width = tile.getTileDataBitmap().getWidth();
                int height = tile.getTileDataBitmap().getHeight();
                Bitmap createBitmap = Bitmap.createBitmap((int) (((long) width) * zoomTiles.getMaxCols()),
                        (int) (((long) height) * zoomTiles.getMaxRows()),
                        Bitmap.Config.ARGB_8888);
                // Drawing on the canvas writes into createBitmap, which becomes the overlay image.
                Canvas canvas = new Canvas(createBitmap);
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                // Stitch every tile into one bitmap and grow the bounds to cover all of them
                for (Tile tile2 : zoomTiles.getTileList()) {
                    // A tile at column 2, row 1 with 256-pixel tiles is drawn at x 512, y 256.
                    // GeoPackage tile rows count down from the top, which matches canvas y.
                    canvas.drawBitmap(tile2.getTileDataBitmap(),
                            (float) ((int) (((long) width) * tile2.getColumn())),
                            (float) ((int) (((long) height) * tile2.getRow())), null);
                    // Including both corners of every tile makes the combined bounds the smallest
                    // box that covers all of them.
                    boundsBuilder.include(tile2.getLatLngBounds().northeast);
                    boundsBuilder.include(tile2.getLatLngBounds().southwest);
                }
                bitmapBounds = new BitmapBounds(createBitmap, boundsBuilder.build());
            }
        }
        return new ShapeBundle(tileOverlay, bitmapBounds);
    }

    public TileOverlayBuilder(GeoPackageValueFormatter formatter, String tableName, String overlayName) {
        this.formatter = formatter;
        this.tableName = tableName;
        this.overlayName = overlayName;
    }
}
