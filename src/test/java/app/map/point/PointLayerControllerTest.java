/*
 * Tests under Robolectric that creating a point from GPS in the structures layer stores it at the
 * fix, or at the mean of several fixes when averaging is set. Both tests grant location
 * permissions before opening the demo project, put the structures layer in edit mode, and pick the
 * GPS creation button. Fixes then arrive either as a local broadcast carrying a GpsLocation or as
 * locations simulated on the shadow LocationManager. saveForm presses Save in the point form that
 * opens and returns the stored geometry. The @After method resets the static last location, so one
 * test's fix cannot carry into the next.
 */
package app.map.point;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.location.model.GpsLocation;
import app.map.DrawSteps;
import app.map.GpsMarkerController;
import app.map.util.PointDataEntriesFragment;

import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.sf.Point;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointLayerControllerTest {

    /** A broadcast fix is kept in this process-wide field. */
    @After
    public void forgetTheLastFix() {
        // This runs after every test, whether it passed or failed.
        GpsMarkerController.lastLocation = new LatLng(0.0, 0.0);
    }

    /** A point layer's GPS item, a GPS fix, then Save in the form stores a point at the fix. */
    @Test
    public void aPointAddedAtTheGpsFixIsStored() {
        MainActivity main = openWithLocationPermission();
        DrawSteps.editLayer(main, "structures");
        DrawSteps.create(main, R.id.fab_gps);

        // The action string and the "extra" key must match what the receiver listens for; latitude
        // is given first, then longitude.
        Intent fix = new Intent("location_listener_action").putExtra("extra", new GpsLocation(-31.9, 115.8, 12.0));
        LocalBroadcastManager.getInstance(main).sendBroadcast(fix);
        // settle lets the receiver handle the broadcast and open the form before saveForm looks
        // for it.
        MainScreen.settle();

        Point point = saveForm(main);
        // A stored point keeps latitude as Y and longitude as X.
        assertEquals(-31.9, point.getY(), 1e-6);
        assertEquals(115.8, point.getX(), 1e-6);
    }

    /**
     * With averaging set to 3, the panel counts from none, and the third fix opens the form at
     * the mean of the three.
     */
    @Test
    public void anAveragedGpsPointIsStoredAtTheMeanOfTheFixes() {
        MainActivity main = openWithLocationPermission();
        // commit writes the preference synchronously, so the value 3 is in place before the GPS
        // creation button reads it.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("gps_average", 3).commit();
        DrawSteps.editLayer(main, "structures");
        DrawSteps.create(main, R.id.fab_gps);

        // Before any fix arrives, the counter shows 0 of the required 3.
        assertEquals("Averaging GPS fixes: 0 of 3", ((android.widget.TextView) DrawSteps.panel(main)
                .requireView().findViewById(R.id.calculate_text)).getText().toString());
        for (double[] fix : new double[][] {{-31.9, 115.8}, {-31.8, 115.6}, {-30.0, 114.0}}) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            location.setTime(System.currentTimeMillis());
            // Each fix is delivered through the shadow LocationManager, and settle lets the app
            // handle it before the next one is sent.
            shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(location);
            MainScreen.settle();
        }

        Point point = saveForm(main);
        // Mean latitude is -93.7 / 3 ≈ -31.2333 and mean longitude is 345.4 / 3 ≈ 115.1333.
        assertEquals((-31.9 - 31.8 - 30.0) / 3, point.getY(), 1e-6);
        assertEquals((115.8 + 115.6 + 114.0) / 3, point.getX(), 1e-6);
    }

    private static MainActivity openWithLocationPermission() {
        // Both permissions are granted on the application before the activity opens, because the
        // GPS tests depend on them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        return MainScreen.openDemoProject();
    }

    /** Presses Save in the open point form and returns the point of the row it stored. */
    private static Point saveForm(MainActivity main) {
        PointDataEntriesFragment form = (PointDataEntriesFragment) DrawSteps.panel(main);
        // Save writes in the background, so the row count is taken first and polled until it
        // changes.
        long before = featureDao().count();
        DrawSteps.finishBar(form.requireView()).findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> featureDao().count() != before);
        FeatureDao dao = featureDao();
        assertEquals(before + 1, dao.count());
        // The newest row is found by lastId; its geometry is cast to Point because the structures
        // layer stores points.
        return (Point) dao.queryForIdRow(DrawSteps.lastId(dao)).getGeometry().getGeometry();
    }

    private static FeatureDao featureDao() {
        // The GeoPackage is reopened on each call, so every read sees rows committed since the
        // last one.
        GeoPackage geoPackage = GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project");
        return geoPackage.getFeatureDao("structures_clipped");
    }
}
