/*
 * Builds ground overlays that fill a polygon with a repeating bitmap pattern. sourceBitmap is the
 * pattern, and scale converts a map span into a pixel count. refreshTiles and rescaleTiles turn
 * these into tileBitmap, a larger bitmap that covers given bounds with the pattern repeated.
 * createOverlay draws a polygon with that tile and wraps the result in GroundOverlayOptions
 * positioned on the polygon's bounds, returning null unless both sourceBitmap and tileBitmap are
 * set.
 */
package app.map.layer;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import app.location.format.BitmapUtils;
import app.location.format.PixelPoint;
import app.navigation.TransportUtils;

public class TileOverlay2 {
    public Bitmap sourceBitmap;
    public Bitmap tileBitmap;
    public double scale;
    /**
     * Set by rescaleTiles to whether the grid size for the bounds differed from the stored scale.
     */
    public boolean changed;
    public double initialValue;

    public TileOverlay2() {
        this.changed = false;
    }

    public TileOverlay2(double d) {
        this.initialValue = d;
        this.changed = false;
    }

    /**
     * Reads sourceBitmap without a null check; refreshTiles and the retry in createOverlay test it
     * before calling.
     */
    public final Bitmap renderBitmap(LatLngBounds latLngBounds) {
        Bitmap bitmap = this.sourceBitmap;
        double d = this.scale;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        PixelPoint pixelPoint = new PixelPoint( d*TransportUtils.longitudeSpan(latLngBounds),
                d*TransportUtils.latitudeSpan(latLngBounds));
        // Enough whole tiles to cover the bounds
        int i = pixelPoint.pixelX / width;
        // Rounds up: a span of 1000 pixels over a 300-pixel tile gives 1000 / 300 = 3, and since
        // 3.33 > 3 the count becomes 4.
        if (((double) pixelPoint.pixelX) / ((double) width) > ((double) i)) {
            i++;
        }
        int i2 = pixelPoint.pixelY / height;
        if (((double) pixelPoint.pixelY) / ((double) height) > ((double) i2)) {
            i2++;
        }
        // The bitmap is a whole number of tiles in each direction, so the REPEAT shader below
        // fills it with complete copies of the pattern and leaves no partial tile at the edges.
        Bitmap createBitmap = Bitmap.createBitmap(width * i, height * i2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Bitmap bitmap2 = this.sourceBitmap;
        BitmapShader bitmapShader = new BitmapShader(bitmap2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(bitmapShader);
        canvas.drawPaint(paint);
        return createBitmap;
    }

    public com.google.android.gms.maps.model.GroundOverlayOptions createOverlay(List<LatLng> list, int i) {
        if (this.sourceBitmap == null || this.tileBitmap == null) {
            return null;
        }
        LatLngBounds computeBounds = TransportUtils.computeBounds(list);

            double d = this.scale;

        PixelPoint pixelPoint =  new PixelPoint(d*TransportUtils.longitudeSpan(computeBounds),
                    d*TransportUtils.latitudeSpan(computeBounds));
            // A zero-size pixel area, for example while scale is still 0, falls back to a factor
            // of 250000.
            if (pixelPoint.pixelY == 0 && pixelPoint.pixelX == 0) {
                pixelPoint = new PixelPoint( 250000.0d*TransportUtils.longitudeSpan(computeBounds),
                        250000.0d*TransportUtils.latitudeSpan(computeBounds));
            }
            Bitmap drawPolygon;
            try {
                drawPolygon = BitmapUtils.drawPolygon(pixelPoint, computeBounds, list, this.tileBitmap);
            } catch (OutOfMemoryError e) {
            // Retry with a grid size derived from the bounds
            this.scale = TransportUtils.gridSizeForBounds(computeBounds);
            // The pixel size is recomputed with the new scale and the tile is rebuilt before the
            // second drawPolygon attempt; an OutOfMemoryError raised there is not caught and
            // propagates.
            pixelPoint = new PixelPoint(this.scale*TransportUtils.longitudeSpan(computeBounds),
                    this.scale*TransportUtils.latitudeSpan(computeBounds));
            Bitmap bitmap = this.sourceBitmap;
            if (bitmap != null) {
                drawPolygon = renderBitmap(computeBounds);
            } else {
                drawPolygon = null;
            }
            // The rebuilt tile, or null when sourceBitmap is gone, replaces tileBitmap for later
            // calls.
            this.tileBitmap = drawPolygon;
            drawPolygon = BitmapUtils.drawPolygon(pixelPoint, computeBounds, list, drawPolygon);
            }
            if (drawPolygon != null) {
                LatLngBounds computeBounds2 = TransportUtils.computeBounds(list);
                com.google.android.gms.maps.model.BitmapDescriptor descriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(drawPolygon);
                com.google.android.gms.maps.model.GroundOverlayOptions overlayOptions = new com.google.android.gms.maps.model.GroundOverlayOptions();
                TransportUtils.checkNotNullWithMessage(descriptor, "imageDescriptor must not be null");
                overlayOptions.image(descriptor);
                overlayOptions.positionFromBounds(computeBounds2);
                // The zIndex comes from the int argument, so overlays built with higher values
                // draw above lower ones.
                overlayOptions.zIndex(i);
                drawPolygon.recycle();
                return overlayOptions;
        }
        return null;
    }


    public void refreshTiles(LatLngBounds latLngBounds) {
        // A scale of 0 means none has been set yet, so the grid size is first derived from these
        // bounds.
        if (this.scale == 0.0d) {
            this.scale = TransportUtils.gridSizeForBounds(latLngBounds);
        }
        try {
            Bitmap bitmap = this.sourceBitmap;
            this.tileBitmap = bitmap != null ? renderBitmap(latLngBounds) : null;
        } catch (OutOfMemoryError e) {
            // Running out of memory drops both bitmaps, so createOverlay returns null until a new
            // source bitmap is set.
            this.tileBitmap = null;
            this.sourceBitmap = null;
        }
    }

    public void rescaleTiles(LatLngBounds mBounds) {
        double gridSizeForBounds = TransportUtils.gridSizeForBounds(mBounds);
        // The exact comparison means any change in grid size triggers a rebuild, but only when a
        // tile already exists.
        boolean z = this.scale != gridSizeForBounds;
        if (z && this.tileBitmap != null) {
            this.scale = gridSizeForBounds;
            this.tileBitmap = renderBitmap(mBounds);
        }
        this.changed = z;
    }
}
