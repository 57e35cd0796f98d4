package app.tooltip.shape;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

import app.tooltip.view.ShapeView;

/**
 * Tooltip overlay with a round hole: a circle as wide as the longer side of the anchor's content
 * box.
 */
public final class CircleShape extends ShapeView {

    public CircleShape(Context context) {
        super(context);
    }

    @Override
    public int getActualWidth() {
        return Math.max(holeWidth, holeHeight);
    }

    @Override
    public int getActualHeight() {
        return Math.max(holeWidth, holeHeight);
    }

    @Override
    public Path createHolePath(float left, float right, float top, float bottom) {
        Path path = new Path();
        path.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);
        return path;
    }
}
