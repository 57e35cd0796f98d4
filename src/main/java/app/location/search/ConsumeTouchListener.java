/*
 * One shared stateless instance; the fragment installs it while resumed, so its root view absorbs
 * touches instead of passing them on.
 */
package app.location.search;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event it receives.
public final class ConsumeTouchListener implements View.OnTouchListener {
  public static final ConsumeTouchListener CONSUME_TOUCH = new ConsumeTouchListener();

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return true;
  }
}
