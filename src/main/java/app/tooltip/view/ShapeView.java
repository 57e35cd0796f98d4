package app.tooltip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zenvezo.discovermobile.tooltip.R;

/**
 * Overlay a tooltip lays over its parent view: the whole view is dimmed except a hole around the
 * anchor. TooltipPositioner fills the anchor and hole fields, sets holeRect and holePath, and adds
 * the view to the tooltip's parent; subclasses give the hole's size and shape.
 */
public abstract class ShapeView extends View {
    public View anchorView;
    /** Space added around the anchor's content box on every side, in pixels. */
    public int padding;
    /** The anchor's visible bounds, in window coordinates. */
    public final Rect anchorRect = new Rect();
    public int holeLeft;
    public int holeTop;
    public int holeWidth;
    public int holeHeight;
    public RectF holeRect = new RectF();
    public Path holePath;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayPaint.setColor(ContextCompat.getColor(context, R.color.tooltip_overlay));
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    /** Width of the hole before padding, from holeWidth and holeHeight. */
    public abstract int getActualWidth();

    /** Height of the hole before padding, from holeWidth and holeHeight. */
    public abstract int getActualHeight();

    /** The outline of the hole within the given bounds. */
    public abstract Path createHolePath(float left, float right, float top, float bottom);

    public RectF getHoleRect() {
        return holeRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path overlay = new Path();
        overlay.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (holePath != null) {
            // With the even-odd rule the hole's area is left out of the filled overlay.
            overlay.addPath(holePath);
            overlay.setFillType(Path.FillType.EVEN_ODD);
        }
        canvas.drawPath(overlay, overlayPaint);
    }
}
