/*
 * Opens the demo map with location permission granted and centres the camera on 51.01, -1.0. It
 * turns on the navigation panel, sets a waypoint at the centre and starts navigating. A fix is
 * then sent as a local broadcast with action "location_listener_action" and the GpsLocation under
 * "extra", and the test reads the remaining distance.
 */
package com.zenvezo.discovermobile.panel.navigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.model.GpsLocation;

/** A waypoint set at the map centre; each GPS fix then shows the distance left to it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationPanelTest {

    @Test
    public void fixShowsDistanceToWaypoint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = MainScreen.openDemoProject();
        // The waypoint is taken from the camera centre, so the camera is moved and settled before
        // the set button is pressed.
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.01, -1.0), 15f));
        MainScreen.settle();

        main.findViewById(R.id.navigation_toggle).performClick();
        MainScreen.settle();
        main.findViewById(R.id.set_waypoint_button).performClick();
        main.findViewById(R.id.start_button).performClick();
        MainScreen.settle();

        // a fix 0.01 degrees of latitude (about 1.1 km) south of the waypoint
        Intent fix = new Intent("location_listener_action").putExtra("extra", new GpsLocation(51.0, -1.0, 0.0));
        LocalBroadcastManager.getInstance(main).sendBroadcast(fix);
        MainScreen.settle();

        String distance = ((TextView) main.findViewById(R.id.remaining_distance)).getText().toString();
        // 0.01 degree of latitude times about 111.2 km per degree gives 1.112 km, shown to two
        // places as 1.11km.
        assertEquals("1.11km", distance);
    }
}
