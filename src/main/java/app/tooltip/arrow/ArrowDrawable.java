package app.tooltip.arrow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The triangle joining a tooltip's box to its anchor, filled with the box's colour. gravity is the
 * side of the box the arrow sits on (0 left, 1 top, 2 right, 3 bottom), and the tip points away
 * from the box on that side.
 */
public final class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gravity;
    private Path path;

    public ArrowDrawable(int color, int gravity) {
        this.gravity = gravity;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path = new Path();
        switch (gravity) {
            case 0:
                // tip on the left edge
                path.moveTo(bounds.right, bounds.top);
                path.lineTo(bounds.left, bounds.exactCenterY());
                path.lineTo(bounds.right, bounds.bottom);
                break;
            case 1:
                // tip on the top edge
                path.moveTo(bounds.left, bounds.bottom);
                path.lineTo(bounds.exactCenterX(), bounds.top);
                path.lineTo(bounds.right, bounds.bottom);
                break;
            case 2:
                // tip on the right edge
                path.moveTo(bounds.left, bounds.top);
                path.lineTo(bounds.right, bounds.exactCenterY());
                path.lineTo(bounds.left, bounds.bottom);
                break;
            default:
                // tip on the bottom edge
                path.moveTo(bounds.left, bounds.top);
                path.lineTo(bounds.exactCenterX(), bounds.bottom);
                path.lineTo(bounds.right, bounds.top);
                break;
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (path == null) {
            onBoundsChange(getBounds());
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
