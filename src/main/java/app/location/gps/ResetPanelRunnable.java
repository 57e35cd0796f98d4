/*
 * Runnable that sets the activity's map type to 0, then moves the camera to the location, in that
 * order.
 */
package app.location.gps;

import com.zenvezo.discovermobile.activities.main.MainActivity;

public final class ResetPanelRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    this.activity.setMapType(0);
    this.activity.moveCameraToLocation();
  }

  public ResetPanelRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
