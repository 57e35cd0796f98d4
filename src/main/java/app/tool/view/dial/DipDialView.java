/*
 * On each orientation change, this dip dial shows the computed dip as text, swaps the arrow
 * between a flat image and a tilted one, and spins a rotation image to the new angle. Subclasses
 * supply the views and image resources. The angle and the dip come from OrientationDialView
 * through getRotationDegrees and computeDipValue.
 */
package app.tool.view.dial;

import android.view.animation.Animation;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.sensor.rotation.Orientation;

public abstract class DipDialView extends OrientationDialView {
    public DipDialView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public abstract ImageView getDipArrowView();

    public abstract int getFlatDipImageResId();

    public abstract ImageView getDipRotationView();

    public abstract int getRotatedDipImageResId();

    public abstract TextView getDipValueTextView();

    @Override
    public void onOrientationChanged(Orientation orientation) {
        super.onOrientationChanged(orientation);
        // The superclass call stores the orientation, recomputes the dip and runs updateDisplay
        // first, so the text shows the new value.
        getDipValueTextView().setText(String.valueOf(getDipValue()));
    }

    @Override
    public void animateRotation(float previousRotation, float rotationDegrees) {
        ImageView dipRotationView = getDipRotationView();
        // The int cast truncates the gap, so only jumps of 355 degrees or more, meaning a crossing
        // of the 0/360 seam, get the full-turn shift.
        boolean shortAnimation = (int) Math.abs(rotationDegrees - previousRotation) >= 355;
        float fromDegrees = previousRotation;
        float toDegrees = rotationDegrees;
        // Shift the start angle by a full turn so the arrow takes the short way across 0/360.
        if (shortAnimation) {
            if (rotationDegrees > previousRotation) {
                // For example, with previous 2 and new 358 the animation starts at 362 and turns
                // back 4 degrees.
                fromDegrees = previousRotation + (float) 360;
            } else {
                // For example, with previous 358 and new 2 the animation starts at -2 and turns
                // forward 4 degrees.
                fromDegrees = -(360 - previousRotation);
            }
        }

        // 0.5/0.5 of itself turns the image about its own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(1f * fromDegrees, 1f * toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        // Keeps the end angle applied once the 200 ms animation finishes.
        rotateAnimation.setFillAfter(true);
        dipRotationView.startAnimation(rotateAnimation);
    }

    @Override
    public void updateDisplay() {
        // Dips from -1 to 1 show the flat arrow, and any other dip shows the tilted one.
        if (Math.abs(getDipValue()) < 2) {
            getDipArrowView().setImageResource(getFlatDipImageResId());
        } else {
            getDipArrowView().setImageResource(getRotatedDipImageResId());
        }

        float rotationDegrees = getRotationDegrees();
        animateRotation(previousRotation, rotationDegrees);
        previousRotation = rotationDegrees;
    }
}
