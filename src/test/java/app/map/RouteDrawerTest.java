package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.config.AppConstants;
import app.location.gps.MainPresenterImpl;
import app.location.model.GpsLocation;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.sf.LineString;

/** The tracking tool, once confirmed, draws each GPS fix into the track until it is stopped. */
@RunWith(RobolectricTestRunner.class)
public class RouteDrawerTest {

    /**
     * The tracking code keeps process-wide state that earlier tests of the same JVM leave set: the
     * GPS marker's statics (my location on makes the tool skip its dialog), the build's tracking
     * mode, RouteDrawer's static node list, and the LocalBroadcastManager singleton that still
     * holds the location receivers of earlier tests' screens.
     */
    @Before
    public void resetProcessState() throws Exception {
        GpsMarkerController.active = false;
        GpsMarkerController.following = false;
        GpsMarkerController.marker = null;
        GpsMarkerController.callback = null;
        GpsMarkerController.lastLocation = new LatLng(0.0, 0.0);
        AppConstants.trackingMode = 3;
        RouteDrawer.allNodes.clear();
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void confirmedTrackingDrawsEachFixUntilStopped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = MainScreen.openDemoProject();

        MainScreen.answerDialog(() -> main.findViewById(R.id.tracking_tool).performClick());
        assertTrue(main.findViewById(R.id.tracking_tool).isSelected());

        LatLng first = new LatLng(-37.065, 144.22);
        LatLng second = new LatLng(-37.064, 144.221);
        fix(main, first);
        fix(main, second);
        RouteDrawer drawer = ((MainPresenterImpl) main.mainPresenter).routeDrawer;
        assertEquals(Arrays.asList(first, second), drawer.routePolyline.getPoints());

        // Stopping: my location, switched on for the track, is turned off, and the app asks first.
        MainScreen.answerDialog(() -> main.findViewById(R.id.location_toggle).performClick());
        assertFalse(main.findViewById(R.id.tracking_tool).isSelected());
        fix(main, new LatLng(-37.063, 144.222));
        assertEquals(Arrays.asList(first, second), drawer.routePolyline.getPoints());

        // The stopped track opens in the path form; saving it adds the track to the tracks layer.
        FeatureDao tracks = tracks();
        long before = tracks.count();
        DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> tracks.count() != before);
        MainScreen.settle();
        assertEquals(before + 1, tracks.count());
        FeatureRow row = tracks.queryForIdRow(DrawSteps.lastId(tracks));
        LineString stored = (LineString) row.getGeometry().getGeometry();
        assertEquals(first.longitude, stored.getPoints().get(0).getX(), 1e-6);
        assertEquals(second.latitude, stored.getPoints().get(1).getY(), 1e-6);
        // Its length, in the form's default unit (km).
        assertEquals(SphericalUtil.computeDistanceBetween(first, second) / 1000, ((Number) row.getValue("length")).doubleValue(), 0.005);
    }

    private static FeatureDao tracks() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project")
                .getFeatureDao("tracks_dm_clipped");
    }

    public static void fix(MainActivity main, LatLng at) {
        Intent fix = new Intent("location_listener_action")
                .putExtra("extra", new GpsLocation(at.latitude, at.longitude, 0.0));
        LocalBroadcastManager.getInstance(main).sendBroadcast(fix);
        MainScreen.settle();
    }
}
