/*
 * Turns a "No Gps" error broadcast into a no-GPS-fix update on the owner's location callback.
 */
package app.gps.error;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.location.model.FixType;
import app.location.gps.GpsFixUpdater;

public final class GpsErrorReceiver extends BroadcastReceiver {
    public final LocationReceivers owner;

    public GpsErrorReceiver(LocationReceivers owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!(intent == null)) {
            String string = intent.getStringExtra("error_msg");
            // Only an exact "No Gps" message counts; a missing extra or any other text is ignored.
            if (!(string == null || !Intrinsics.areEqual(string, "No Gps"))) {
                // The callback is read from the owner at each broadcast, so it may be set or
                // replaced after the receiver is built; null drops the update.
                GpsFixUpdater updater = this.owner.locationCallback;
                if (updater != null) {
                    updater.updateGpsFix(new LocationErrorResult(0, FixType.NO_GPS_FIX));
                }
            }
        }
    }
}
