package app.location.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvezo.discovermobile.locationservices.CurrentLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.location.map.MapLayerController;

/** G9: recording a layer from GPS keeps a foreground "current location" service running. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceControllerTest {

    @Test
    public void locationUpdatesRunTheForegroundServiceUntilStopped() {
        Application application = RuntimeEnvironment.getApplication();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        app.location.gps.LocationController gps = new app.location.gps.LocationController();
        gps.setActivity(activity);
        gps.gpsStarted = true; // the GPS itself is already running for the map
        MapLayerController controller = new MapLayerController();
        controller.locationHandler = gps;

        controller.startLocationUpdates();

        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(CurrentLocationService.class.getName(), started.getComponent().getClassName());
        assertTrue(gps.serviceStarted);
        ServiceController<CurrentLocationService> service =
                Robolectric.buildService(CurrentLocationService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("location update", notification.getChannelId());

        gps.stopLocationService();
        assertEquals(started, shadowOf(application).getNextStoppedService());
        service.destroy();
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}
