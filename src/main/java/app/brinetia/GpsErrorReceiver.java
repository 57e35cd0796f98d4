/*
 * Broadcast receiver that, on any intent it gets, with no check of the action, calls
 * LocationController.stopAndNotify on the controller it was built with, which stops location
 * updates and reports the position as lost.
 */
package app.brinetia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class GpsErrorReceiver extends BroadcastReceiver {
    public final LocationController controller;

    public GpsErrorReceiver(LocationController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationController.stopAndNotify(this.controller);
    }
}
