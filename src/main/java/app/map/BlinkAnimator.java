/*
 * Blinks a map shape by posting a timed run of DeferredActionRunnable steps to a Handler, 400 ms
 * apart. Subclasses supply how a shape is drawn highlighted or normal, its maximum value and how
 * it is put back to its base look. blink() cancels any earlier run and calls refresh() before
 * posting new steps. stopBlink() cancels every pending step and calls refresh() again.
 */
package app.map;

import android.content.Context;
import android.os.Handler;

import com.zenvezo.discovermobile.R;

import unnamed.DeferredActionRunnable;

public abstract class BlinkAnimator {
    /**
     * Created on the first blink() call and reused after that, so stopBlink() can cancel every
     * posted step at once. The no-argument Handler constructor binds to the calling thread's
     * Looper.
     */
    public Handler handler;
    public Context context;
    public int highlightColor;

    public abstract void applyHighlight(int color, float width);

    public abstract void applyNormal(int color, float width);

    public abstract float getMaxValue();

    public abstract void refresh();

    public BlinkAnimator(Context context) {
        this.context = context;
        this.highlightColor = context.getColor(R.color.yellow);
    }

    /**
     * A long blink posts 8 steps at 1500, 1900, … 4300 ms. A short blink posts 4 steps at 0, 400,
     * 800 and 1200 ms.
     */
    public final void blink(boolean longBlink) {
        if (this.handler == null) {
            this.handler = new Handler();
        }

        // Clears steps still pending from an earlier blink, so two runs never interleave on the
        // same shape.
        this.stopBlink();
        if (this.handler != null) {
            this.refresh();
        }

        int steps;
        long millis;
        if (longBlink) {
            millis = 1500L;

            // Even steps (0, 2, 4, 6) post code 4 and odd steps post code 5. The first post waits
            // 1500 ms.
            for(steps = 0; steps <= 7; ++steps) {
                if (steps % 2 != 0) {
                    if (this.handler != null) {
                        this.handler.postDelayed(new DeferredActionRunnable(5, this), millis);
                    }
                } else if (this.handler != null) {
                    this.handler.postDelayed(new DeferredActionRunnable(4, this), millis);
                }

                millis += 400L;
            }
        } else {
            millis = 0L;

            // Even steps (0, 2) post code 6 and odd steps (1, 3) post code 7. Step 0 is posted
            // with no delay.
            for(steps = 0; steps <= 3; ++steps) {
                if (steps % 2 != 0) {
                    if (this.handler != null) {
                        this.handler.postDelayed(new DeferredActionRunnable(7, this), millis);
                    }
                } else if (this.handler != null) {
                    this.handler.postDelayed(new DeferredActionRunnable(6, this), millis);
                }

                millis += 400L;
            }
        }

    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable and message on this handler.
     * refresh() runs even when no handler exists yet.
     */
    public final void stopBlink() {
        if (this.handler != null && this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        this.refresh();
    }
}
