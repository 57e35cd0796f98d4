/*
 * Frame runnable that rotates a marker over 2000 ms. It reposts itself on its Handler every 16 ms
 * until the interpolated progress reaches 1, then clears the owning MarkerMoveAnimator's rotating
 * flag.
 */
package app.map;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.Marker;

public class MarkerRotationAnimator implements Runnable {

    public final Handler handler;
    public final Marker marker;
    public final double startRotation;
    public final long startTime;
    public final float endRotation;
    public final Interpolator interpolator;
    public final MarkerMoveAnimator animator;

    public MarkerRotationAnimator(MarkerMoveAnimator animator, final long startTime, final Interpolator interpolator, final double startRotation, final float endRotation,
                           final Marker marker, final Handler handler) {

        this.animator = animator;
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.startRotation = startRotation;
        this.endRotation = endRotation;
        this.marker = marker;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Calculate progress using interpolator
        long elapsed = SystemClock.uptimeMillis() - this.startTime;
        // Progress passes 1 once 2000 ms have elapsed; with a linear interpolator, f equals t.
        float t = elapsed / 2000f;
        float f = interpolator.getInterpolation(t);

        // Blends from endRotation at f = 0 to startRotation at f = 1.
        double interpolatedRotation = f * startRotation + (1f - f) * endRotation;
        // Values below -180 are halved before the % 360 wrap, so -200 becomes -100.
        double rotation = -interpolatedRotation > 180 ? interpolatedRotation / 2 : interpolatedRotation;
        marker.setRotation((float) rotation % 360);
        if (f < 1.0) {
            // Post again 16ms later.
            handler.postDelayed(this, 16);
        } else {
            animator.rotating = false;
            // animation ended
        }
    }
}
