/*
 * Bundles the host view, the location callback and two receivers that are each built with a
 * reference back to this holder.
 */
package app.gps.error;

import android.content.BroadcastReceiver;

import app.location.gps.GpsFixUpdater;
import app.location.gps.MainView;

public final class LocationReceivers {
    public MainView activityHost;
    public GpsFixUpdater locationCallback;
    public BroadcastReceiver stateReceiver = new GsaFixReceiver(this);
    public BroadcastReceiver gpsErrorReceiver = new GpsErrorReceiver(this);
}
