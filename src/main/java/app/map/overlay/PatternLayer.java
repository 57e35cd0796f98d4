/*
 * Colour layer with a fill pattern named by its pattern style, its own fill level and a second
 * opacity used when drawing the pattern. A pattern counts as custom when its display name differs
 * from PolygonDomainStyleModel's default drawable name; a custom pattern makes hasPattern true and
 * the combined alpha 0. renderPattern turns the named drawable into a tinted, translucent bitmap,
 * and applyFill lays a bitmap over a solid colour; both return new bitmaps. The pattern, level and
 * second opacity are parceled after the ColorLayer fields.
 */
package app.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;

import com.zenvezo.discovermobile.domain.models.style.PolygonDomainStyleModel;

import app.location.format.BitmapUtils;
import app.map.util.MapDomainUtils;

public class PatternLayer extends ColorLayer {

    public static final Creator<PatternLayer> CREATOR = new PatternLayerCreator();

    public FillStyle pattern;
    public AlphaLevel fillLevel;
    public Opacity strokeOpacity2;

    public PatternLayer(AlphaLevel alpha, String layerId, FillStyle fillStyle, Opacity opacity,
                        Opacity overlayOpacity, FillStyle pattern, AlphaLevel fillLevel,
                        Opacity strokeOpacity2, AlphaLevel fillAlpha, Opacity strokeOpacity,
                        Annotation annotation) {
        super(alpha, layerId, fillStyle, opacity, overlayOpacity, fillAlpha, strokeOpacity,
                annotation);
        this.pattern = pattern;
        this.fillLevel = fillLevel;
        this.strokeOpacity2 = strokeOpacity2;
    }

    @Override
    public boolean hasPattern() {
        return hasCustomPattern();
    }

    @Override
    public int getFillAlpha() {
        // Replaces the inherited fill alpha, so ColorLayer.getCombinedAlpha uses the fill level
        // here, while applyFill still reads the fillAlpha field directly.
        return fillLevel.getValue();
    }

    @Override
    public int getCombinedAlpha() {
        return isDefaultPattern() ? super.getCombinedAlpha() : 0;
    }

    public final boolean hasCustomPattern() {
        return !getPatternName().equals(PolygonDomainStyleModel.getDefaultFillPatternDrawableName());
    }

    public final String getPatternName() {
        return pattern.getDisplayName();
    }

    public final Bitmap renderPattern(Context context, int fillAlpha) {
        // The drawable is looked up by the pattern's display name, and a missing bitmap returns
        // null.
        Bitmap bitmap = BitmapUtils.loadBitmap(context, MapDomainUtils.getDrawableResourceId(context, getPatternName()));
        if (bitmap == null) {
            return null;
        }
        // The copy is mutable and ARGB_8888, so it can be tinted in place and then drawn with
        // alpha.
        Bitmap bm = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        BitmapUtils.tintBitmap(bm, fillAlpha);
        int alpha = strokeOpacity2.getValue();
        final Bitmap bitmap2 = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap2);
        final Paint paint = new Paint();
        // Drawing through a paint that carries the second opacity's value scales each pixel's
        // alpha. For example, 128 makes the pattern about half transparent.
        paint.setAlpha(alpha);
        canvas.drawBitmap(bm, 0.0f, 0.0f, paint);
        bm.recycle();
        bitmap.recycle();
        bm.recycle();
        return bitmap2;
    }

    public final Bitmap applyFill(Bitmap bitmap) {
        Bitmap newMap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newMap);
        canvas.drawColor(androidx.core.graphics.ColorUtils.setAlphaComponent(fillAlpha.getValue(), getStrokeOpacity()));
        // The pattern is drawn over the solid colour, and the input bitmap is recycled, so callers
        // must not use it afterwards.
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        bitmap.recycle();
        return newMap;
    }

    public boolean isDefaultPattern() {
        return getPatternName().equals(PolygonDomainStyleModel.getDefaultFillPatternDrawableName());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.pattern, flags);
        dest.writeParcelable(this.fillLevel, flags);
        dest.writeParcelable(this.strokeOpacity2, flags);
    }

    public PatternLayer(Parcel in) {
        super(in);
        this.pattern = in.readParcelable(FillStyle.class.getClassLoader());
        this.fillLevel = in.readParcelable(AlphaLevel.class.getClassLoader());
        this.strokeOpacity2 = in.readParcelable(Opacity.class.getClassLoader());
    }
}
