/*
 * Records, for a panel view, whether the current gesture ended in a downward fling or a single
 * tap, and animates a downward fling. onDown resets both flags at the start of each gesture, and
 * returning true there lets the detector go on to report the fling or tap. ResizeTouchListener
 * reads the flags on ACTION_UP to choose between springing back and hiding.
 */
package app.map.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;

import static kotlin.jvm.internal.Intrinsics.throwNpe;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final View view;
    public boolean flung;
    public boolean tapped;

    public FlingGestureListener(final View view) {
        this.view = view;
    }

    @Override
    public boolean onDown(final MotionEvent event) {
        flung = false;
        tapped = false;

        return true;
    }

    @Override
    public boolean onFling(
            final MotionEvent event1,
            final MotionEvent event2,
            final float velocityX,
            final float velocityY) {

        final boolean upwards = event2.getY() < event1.getY();
        // Event times are in milliseconds, so a fling lasting 80 ms counts as quick while one of
        // 150 ms is animated.
        final boolean quickFlick = (event2.getEventTime() - event1.getEventTime())  < 100;

        // quick flicks and upward flings are consumed without animating
        if(quickFlick || upwards) {
           return true;
        }

        flung = true;

        final View view = this.view;

        if(view == null) {
            throwNpe();
            throw null;
        }

        // Animates the view's vertical translation from the fling's vertical velocity, clamped
        // between 0 and the view's height, so it slides down at most its own height.
        final DynamicAnimation animFlingDown = new FlingAnimation(view, DynamicAnimation.TRANSLATION_Y);
        animFlingDown.setStartVelocity(velocityY);
        animFlingDown.setMinValue(0f);
        animFlingDown.setMaxValue(view.getHeight());

        // starts the fling on the main thread's frame callbacks
        animFlingDown.start();

        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent event) {
        // Marks the gesture as a tap so the resize listener returns false on ACTION_UP.
        tapped = true;
        return super.onSingleTapUp(event);
    }
}
