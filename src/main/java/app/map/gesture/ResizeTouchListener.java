/*
 * Resizes a view by vertical drag. Each event first goes to a GestureDetectorCompat that drives
 * FlingGestureListener. ACTION_DOWN records the start height and raw Y; ACTION_MOVE sets the
 * height to that start plus the upward distance, never above the height first seen. ACTION_UP
 * either animates back to that height or hides the fragment. touchActionListener must be an
 * ExpanderFragmentBase, since ACTION_UP casts it.
 */
package app.map.gesture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GestureDetectorCompat;

import app.ui.lorvinia.ExpanderFragmentBase;

import unnamed.ValueAnimatorListener;

public final class ResizeTouchListener implements View.OnTouchListener {

    public GestureDetectorCompat gestureDetector;

    public final Context context;
    public final TouchActionListener touchActionListener;

    public final View view;

    public ViewGroup.LayoutParams layoutParams;
    public Integer originalHeight;
    public int dragStartHeight;
    public float dragStartRawY;

    public final FlingGestureListener gestureListener;

    public ResizeTouchListener(
            final View view,
            final Context context,
            final TouchActionListener listener) {

        this.view = view;
        this.context = context;
        this.touchActionListener = listener;

        this.gestureListener = new FlingGestureListener(view);
        this.gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }

    public final void setViewHeight(final float height) {
        // layoutParams must already have been captured by onTouch, as it is read here without a
        // check.
        layoutParams.height = Math.round(height);
        view.requestLayout();
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        if (layoutParams == null) {
            layoutParams = view.getLayoutParams();
        }

        // Captured once, on the first touch, and then used as the upper bound for dragging and the
        // target of the spring back.
        if(originalHeight == null) {
            originalHeight = view.getHeight();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartHeight = view.getHeight();
                dragStartRawY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE: {
                // Example: start height 500 at raw Y 800; a finger at 900 gives distance -100 and
                // height 400, while a finger at 700 would give 600, above an original of 500, and
                // is ignored.
                final float dragDistance = dragStartRawY - event.getRawY();
                final float newDragHeight = dragStartHeight + dragDistance;
                final int originalHeight = this.originalHeight;

                if(newDragHeight > originalHeight) {
                    return false;
                }

                setViewHeight(newDragHeight);
                break;
            }
            case MotionEvent.ACTION_UP:
                // springs back while still above 40% of the original height and not flung
                if (view.getHeight() > (int) (originalHeight / 2.5)
                        && !gestureListener.flung) {
                    // Animates the height over 300 ms from its current value back to the original,
                    // with ValueAnimatorListener receiving each update.
                    ValueAnimator anim = ValueAnimator.ofInt(new int[]{view.getHeight(), originalHeight});
                    anim.addUpdateListener(new ValueAnimatorListener(0, this));
                    anim.setDuration(300L);
                    anim.start();
                    // Returns false for a tap, leaving the event to the view's own handling;
                    // otherwise the up event is consumed.
                    return !gestureListener.tapped;
                } else {
                    ExpanderFragmentBase expanderFragmentBase =
                            (ExpanderFragmentBase) touchActionListener;

                    // Reached when the view was dragged down to the threshold or the gesture was
                    // flung.
                    expanderFragmentBase.hideWithAnimation(true);
                }

                break;

        }
        return false;
    }
}
