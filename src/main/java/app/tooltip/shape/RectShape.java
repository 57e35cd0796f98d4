/*
 * Passes the anchor's hole size through unchanged and outlines the hole as a rounded rectangle
 * filling the bounds it is given.
 */
package app.tooltip.shape;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

import com.zenvezo.discovermobile.tooltip.R;

import app.tooltip.view.ShapeView;

/**
 * Tooltip overlay with a rectangular hole, with rounded corners, the size of the anchor's content
 * box.
 */
public final class RectShape extends ShapeView {

    public RectShape(Context context) {
        super(context);
    }

    /**
     * Unlike CircleShape, nothing is squared up: a 120 by 40 anchor box gives a 120 by 40 hole.
     */
    @Override
    public int getActualWidth() {
        return holeWidth;
    }

    @Override
    public int getActualHeight() {
        return holeHeight;
    }

    @Override
    public Path createHolePath(float left, float right, float top, float bottom) {
        // The radius is read in pixels on every call; the same value on both axes gives circular
        // corners.
        float radius = getResources().getDimension(R.dimen.tooltip_hole_corner_radius);
        Path path = new Path();
        path.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CW);
        return path;
    }
}
