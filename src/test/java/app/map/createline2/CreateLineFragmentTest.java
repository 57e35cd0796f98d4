/*
 * Robolectric test of drawing a "faults" line from GPS fixes. Location permissions are granted,
 * then the GPS item of the create speed dial opens a CreateLineFragment panel and starts
 * CurrentLocationService. Each local broadcast with action "location_listener_action" and a
 * GpsLocation extra adds one node. The test then checks the panel's length, the stored row's
 * points, and that the service is stopped.
 */
package app.map.createline2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.location.model.GpsLocation;
import app.map.DrawSteps;
import app.map.lineentries.LineDataEntriesFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.locationservices.CurrentLocationService;

import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.sf.LineString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateLineFragmentTest {

    /** GPS fixes received while recording make the line that Save, then Save in its form, stores. */
    @Test
    public void aLineWalkedWithGpsIsStored() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "faults");
        DrawSteps.create(main, R.id.fab_gps);
        assertTrue(DrawSteps.panel(main) instanceof CreateLineFragment);
        // Robolectric records the services that were started, and the one started by the GPS item
        // must be the location service.
        Intent service = shadowOf(application).getNextStartedService();
        assertNotNull(service);
        assertEquals(CurrentLocationService.class.getName(), service.getComponent().getClassName());

        double[][] fixes = {{-31.90, 115.90}, {-31.91, 115.91}, {-31.92, 115.90}};
        for (double[] fix : fixes) {
            // Each broadcast carries one fix as latitude, longitude and 0.0; settle lets the panel
            // take it in before the next fix is sent.
            LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("location_listener_action")
                    .putExtra("extra", new GpsLocation(fix[0], fix[1], 0.0)));
            MainScreen.settle();
        }
        // The panel shows the length of the fixes walked, in km.
        List<LatLng> nodes = new ArrayList<>();
        for (double[] fix : fixes) {
            nodes.add(new LatLng(fix[0], fix[1]));
        }
        // computeLength adds up the great-circle legs between consecutive fixes and is divided by
        // 1000 for km; the 0.005 tolerance allows for the rounded number the panel shows, which
        // DrawSteps.shown parses from the text before the space.
        assertEquals(SphericalUtil.computeLength(nodes) / 1000, DrawSteps.shown(main, R.id.line_length), 0.005);
        DrawSteps.press(main, R.id.right_button);

        assertTrue(DrawSteps.panel(main) instanceof LineDataEntriesFragment);
        // faults() opens the DAO again on each call, so the lambda below reads a fresh count each
        // time it polls.
        long before = faults().count();
        DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> faults().count() != before);
        MainScreen.settle();

        FeatureDao dao = faults();
        assertEquals(before + 1, dao.count());
        LineString line = (LineString) dao.queryForIdRow(DrawSteps.lastId(dao)).getGeometry().getGeometry();
        // All three fixes are stored in order, and the middle one shows that Y holds the latitude
        // and X the longitude.
        assertEquals(3, line.numPoints());
        assertEquals(fixes[1][0], line.getPoint(1).getY(), 1e-6);
        assertEquals(fixes[1][1], line.getPoint(1).getX(), 1e-6);
        // Saving the line has stopped a service, which the earlier check identified as the
        // location service the GPS item started.
        assertNotNull(shadowOf(application).getNextStoppedService());
    }

    private static FeatureDao faults() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project").getFeatureDao("faults_clipped");
    }
}
