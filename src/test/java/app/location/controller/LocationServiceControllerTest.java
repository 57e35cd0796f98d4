/*
 * Checks GPS recording on the faults layer. With location permission granted, the GPS create
 * button must start CurrentLocationService. Run by hand, the service must post a foreground
 * notification on the "location update" channel with the GPS icon, the app name and the service
 * text. stopLocationService must then stop the same intent, and destroying the service must take
 * it out of the foreground.
 */
package app.location.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.locationservices.CurrentLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.map.DrawSteps;

/** Recording a layer from GPS keeps a foreground "current location" service running. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceControllerTest {

    @Test
    public void locationUpdatesRunTheForegroundServiceUntilStopped() {
        Application application = RuntimeEnvironment.getApplication();
        // Granted before the create button is pressed, so the GPS path goes on to start the
        // service.
        shadowOf(application).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "faults");
        DrawSteps.create(main, R.id.fab_gps);

        // Robolectric only records the start; the service is built and run by hand below from the
        // same intent.
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(CurrentLocationService.class.getName(), started.getComponent().getClassName());
        assertTrue(main.locationHandler.serviceStarted);
        ServiceController<CurrentLocationService> service =
                Robolectric.buildService(CurrentLocationService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("location update", notification.getChannelId());
        // Android refuses a foreground notification without a small icon; it tells what runs.
        assertEquals(R.drawable.ic_gps_fixed_white_24dp, notification.getSmallIcon().getResId());
        assertEquals(application.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(application.getString(R.string.location_service_text), notification.extras.getString(Notification.EXTRA_TEXT));

        main.locationHandler.stopLocationService();
        // The stopped intent equals the started one, so the same service is the one stopped.
        assertEquals(started, shadowOf(application).getNextStoppedService());
        service.destroy();
        // Destroying the service must also end its foreground state.
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}
