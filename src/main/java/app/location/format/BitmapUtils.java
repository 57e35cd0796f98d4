/*
 * Static bitmap helpers for map drawing. drawPolygon projects latitude and longitude vertices into
 * a bitmap of the given pixel size and fills the shape with a tiled mask. The loading methods turn
 * drawable resources into bitmaps, then scale, tint and wrap them as map marker descriptors or
 * line caps. loadBitmap is the shared entry point, and tintBitmap recolours a bitmap in place, so
 * it needs a mutable bitmap.
 */
package app.location.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import app.navigation.TransportUtils;

public abstract class BitmapUtils {
    /**
     * Returns null when either pixel dimension is zero or negative. latlngs must hold at least one
     * point, because the first point is read without a size check.
     */
    public static Bitmap drawPolygon(PixelPoint pixel, LatLngBounds bounds, List<LatLng> latlngs, Bitmap maskBitmap) {
        int deviceWidth = pixel.pixelX;
        int deviceHeight = pixel.pixelY;

        Bitmap bitmap;
        if (deviceWidth > 0 && deviceHeight > 0) {
            bitmap = Bitmap.createBitmap(deviceWidth, deviceHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            // Build shader to fill polygons
            BitmapShader shader = new BitmapShader(maskBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            // Polygon outline in pixel coordinates
            Path path = new Path();

            List<Point> pixels = new ArrayList<>();

            double yExtent = TransportUtils.latitudeSpan(bounds);

            double xExtent = TransportUtils.longitudeSpan(bounds);

            for (int i = 0; i < latlngs.size(); i++) {
                LatLng coordinate = latlngs.get(i);

                Point newPixel = new Point();
                // x grows with longitude from the south-west corner. With normalized longitudes 10
                // for the corner and 11 for the point, a span of 4 and a width of 200, x =
                // (int)(200*1/4) = 50.
                newPixel.x = (int) (deviceWidth * (TransportUtils.normalizeLongitude(coordinate.longitude) - TransportUtils.normalizeLongitude(bounds.southwest.longitude)) / xExtent);
                // y is flipped because pixel rows grow downward while latitude grows north. With
                // height 100, corner 50, point 51.5 and span 2, y = 100 - (int)(100*1.5/2) = 25.
                newPixel.y = deviceHeight - (int) (deviceHeight * (coordinate.latitude - bounds.southwest.latitude) / yExtent);
                pixels.add(newPixel);
            }

            // Vertices are joined in list order and close() adds the edge back to the first one,
            // so the list needs no repeated end point.
            path.moveTo(pixels.get(0).x, pixels.get(0).y);

            for (int i = 1; i < latlngs.size(); i++) {
                path.lineTo(pixels.get(i).x, pixels.get(i).y);
            }

            path.close();

            // Create the paint for drawing the mask onto the bitmap
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // The REPEAT shader tiles the mask from the canvas origin, so the fill shows the
            // pattern instead of a flat colour.
            paint.setShader(shader);

            canvas.drawPath(path, paint);
        }
        else {
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Returns null only for a null context. A BitmapDrawable yields its own bitmap, and any other
     * drawable is drawn into a new bitmap at its intrinsic size.
     */
    public static Bitmap loadBitmap(Context context, int resourceId) {
        if (context == null) {
            return null;
        } else {
            Bitmap iconBitmap;
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, resourceId);

            if (drawable instanceof BitmapDrawable) {
                iconBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                iconBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(iconBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }

            return iconBitmap;
        }
    }

    /**
     * Scales the longer side to maxDimSize and truncates the other to keep the ratio, so 300x150
     * with 60 gives 60x30. A square image takes the else branch and becomes maxDimSize on both
     * sides.
     */
    public static synchronized Bitmap loadScaledBitmap(Context context, int resourceId, int maxDimSize) {
        Bitmap bitmap = loadBitmap(context, resourceId);

        if (bitmap == null) {
            return null;
        }

        int width;
        int height;
        // create new bitmap based on size requirements
        if (bitmap.getWidth() > bitmap.getHeight()) {
            width = maxDimSize;
            height = (int) ((double) bitmap.getHeight() / (double) bitmap.getWidth() * (double) maxDimSize);
        } else {
            width = (int) ((double) bitmap.getWidth() / (double) bitmap.getHeight() * (double) maxDimSize);
            height = maxDimSize;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        return scaledBitmap;
    }

    /**
     * Stretches the bitmap to the exact size without keeping the aspect ratio, and filtering is
     * off.
     */
    public static Bitmap loadResizedBitmap(Context context, int resourceId, int desiredWidth, int desiredHeight) {
        Bitmap bitmap = loadBitmap(context, resourceId);
        return Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, false);
    }

    /**
     * colorResource is passed to tintBitmap as the colour value itself. Returns null whenever
     * loadScaledBitmap does.
     */
    public static com.google.android.gms.maps.model.BitmapDescriptor createBitmapDescriptor(Context context, int drawableResource, int colorResource, int maxDimSize) {
        Bitmap bitmap = loadScaledBitmap(context, drawableResource, maxDimSize);

        if (bitmap == null) {
            return null;
        } else {
            tintBitmap(bitmap, colorResource);
            return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
        }
    }

    /**
     * SRC_IN keeps each pixel's alpha and replaces its colour with the tint, so the shape becomes
     * solid tint and transparent areas stay clear. The bitmap is drawn onto itself and the same
     * object is returned.
     */
    public static Bitmap tintBitmap(Bitmap inputBitmap, int tintColor) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        Canvas canvas = new Canvas(inputBitmap);
        canvas.drawBitmap(inputBitmap, 0f, 0f, paint);
        return inputBitmap;
    }

    /**
     * A null drawable gives a plain butt cap. Otherwise a mutable copy is tinted, which leaves
     * loadBitmap's bitmap untouched, and the copy is wrapped in a custom cap with a reference
     * stroke width of 10.
     */
    public static com.google.android.gms.maps.model.Cap createIconDescriptor(Context context, Integer drawableResource, int colorResource) {
        if (drawableResource == null) {
            return new com.google.android.gms.maps.model.ButtCap();
        } else {
            Bitmap bitmap = loadBitmap(context, drawableResource).copy(Bitmap.Config.ARGB_8888, true);
            tintBitmap(bitmap, colorResource);
            com.google.android.gms.maps.model.BitmapDescriptor descriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
            return new com.google.android.gms.maps.model.CustomCap(descriptor, 10.0f);
        }
    }
}
