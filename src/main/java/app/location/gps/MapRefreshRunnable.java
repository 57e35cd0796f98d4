/*
 * Runnable that asks the activity's map fragment to refresh the map; mMapFragment must be set
 * before it runs, or the call throws NullPointerException.
 */
package app.location.gps;

import com.zenvezo.discovermobile.activities.main.MainActivity;

@SuppressWarnings("ConstantConditions")
public final class MapRefreshRunnable implements Runnable {
  public final MainActivity activity;

  @Override
  public final void run() {
    this.activity.mMapFragment.refreshMap();
  }

  public MapRefreshRunnable(MainActivity activity) {
    this.activity = activity;
  }
}
