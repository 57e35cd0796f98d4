package app.map.gesture;

import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import o1.l.a.e;
import o1.l.a.f;
import o1.l.a.s;
import o1.l.a.u;

import static kotlin.jvm.internal.Intrinsics.throwNpe;

/**
 * Records whether the current gesture was a downward fling or a tap, and starts a fling animation
 * on the view for downward flings.
 */
public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final View view;
    public boolean flung;
    public boolean tapped;

    public FlingGestureListener(final View view) {
        this.view = view;
    }

    @Override
    public boolean onDown(final MotionEvent event) {
        // Both flags are reset on every down event, so they describe only the gesture in progress.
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

        // A smaller y on the later event means the finger moved up the screen.
        final boolean upwards = event2.getY() < event1.getY();
        // Event times are in milliseconds, so this is under 100 ms between the down and the fling.
        final boolean quickFlick = (event2.getEventTime() - event1.getEventTime())  < 100;

        // quick flicks and upward flings are consumed without animating
        if(quickFlick || upwards) {
           return true;
        }

        // Set before the animation starts. onFling runs during ACTION_UP, ahead of
        // ResizeTouchListener's own ACTION_UP branch, which then hides instead of springing back.
        flung = true;

        final View view = this.view;

        if(view == null) {
            throwNpe();
            throw null;
        }

        final s animFlingDown = new u(view, s.f);
        animFlingDown.h = velocityY;
        animFlingDown.n = 0f;
        animFlingDown.m = view.getHeight();

        // starts the fling on the main thread's frame callbacks
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AndroidRuntimeException("Animations may only be started on the main thread");
        }

        final boolean running = animFlingDown.l;

        if (!running && !running) {
            animFlingDown.l = true;
            final float startValue = animFlingDown.k.a(animFlingDown.j);
            animFlingDown.i = startValue;

            if (startValue > animFlingDown.m || startValue < animFlingDown.n) {
                throw new IllegalArgumentException("Starting value need to be in between min value and max value");
            }

            final f handler = f.a();

            if (handler.c.size() == 0) {
                if (handler.e == null) {
                    final o1.l.a.a callbackDispatcher = handler.d;
                    handler.e = new e(callbackDispatcher);
                }

                final e frameCallbackProvider = (e) handler.e;
                frameCallbackProvider.b.postFrameCallback(frameCallbackProvider.c);
            }

            if (!handler.c.contains(animFlingDown)) {
                handler.c.add(animFlingDown);
            }
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent event) {
        tapped = true;
        return super.onSingleTapUp(event);
    }
}
