/*
 * Stand-in for com.github.chrisbanes:PhotoView's OnSingleFlingListener: that library is not served
 * here, so this small replacement is built with the app (see PhotoView in this folder). Only what
 * the app uses is declared.
 */
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

/**
 * Told about a single-finger fling on a PhotoView that is not zoomed in.
 */
public interface OnSingleFlingListener {

    /**
     * @return true when the fling was handled
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
