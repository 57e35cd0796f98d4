/*
 * Dialog listener that removes a geofence layer from the activity, passing the stored string as
 * the argument; which button was pressed is not checked.
 */
package app.location.gps;

import android.content.DialogInterface;

import com.zenvezo.discovermobile.activities.main.MainActivity;

public final class RetryClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;
  public final String message;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.removeGeofenceLayer(this.message);
  }

  public RetryClickListener(MainActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }
}
