/*
 * Robolectric test for creating a polygon in the outcrops layer from GPS fixes. The test grants
 * location permissions and chooses the GPS create button, which must open CreatePolygonFragment
 * and start a service. It then broadcasts three fixes locally, checks the area shown against
 * SphericalUtil and moves to the polygon form. Saving there must add one outcrops_clipped row
 * whose exterior ring begins with the fixes in order.
 */
package app.polygon.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.location.model.GpsLocation;
import app.map.DrawSteps;
import app.polygon.entries.PolygonDataEntriesFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.sf.LineString;
import mil.nga.sf.Polygon;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreatePolygonFragmentTest {

    /** GPS fixes received while walking make the corners of the polygon stored on Save. */
    @Test
    public void aPolygonWalkedWithGpsIsStored() {
        Application application = RuntimeEnvironment.getApplication();
        // Permissions are granted before the project opens, so the GPS tool can start; the service
        // check below relies on this.
        shadowOf(application).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "outcrops");
        DrawSteps.create(main, R.id.fab_gps);
        assertTrue(DrawSteps.panel(main) instanceof CreatePolygonFragment);
        assertNotNull(shadowOf(application).getNextStartedService());

        // Each pair is latitude then longitude.
        double[][] fixes = {{-31.90, 115.90}, {-31.92, 115.90}, {-31.92, 115.93}};
        for (double[] fix : fixes) {
            // Each fix is sent on the local broadcast action "location_listener_action" under the
            // key "extra", and the test settles after each so the fixes are applied in order.
            LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("location_listener_action")
                    .putExtra("extra", new GpsLocation(fix[0], fix[1], 0.0)));
            MainScreen.settle();
        }
        // The panel shows the area of the fixes walked, in m2.
        List<LatLng> nodes = new ArrayList<>();
        for (double[] fix : fixes) {
            nodes.add(new LatLng(fix[0], fix[1]));
        }
        // Legs of about 2224 m (north-south) and 2835 m (east-west) form a right triangle of about
        // 3.15 million m2; the shown value must match computeArea within 1 m2.
        assertEquals(SphericalUtil.computeArea(nodes), DrawSteps.shown(main, R.id.polygon_area), 1.0);
        DrawSteps.press(main, R.id.right_button);

        // The right button on the GPS panel must lead to the polygon's attribute form.
        assertTrue(DrawSteps.panel(main) instanceof PolygonDataEntriesFragment);
        long before = outcrops().count();
        DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> outcrops().count() != before);
        MainScreen.settle();

        FeatureDao dao = outcrops();
        assertEquals(before + 1, dao.count());
        // Only the first three ring points are compared, so whether the ring repeats its first
        // point at the end is not checked.
        LineString ring = ((Polygon) dao.queryForIdRow(DrawSteps.lastId(dao)).getGeometry().getGeometry()).getExteriorRing();
        for (int i = 0; i < fixes.length; i++) {
            assertEquals(fixes[i][0], ring.getPoint(i).getY(), 1e-6);
            assertEquals(fixes[i][1], ring.getPoint(i).getX(), 1e-6);
        }
    }

    private static FeatureDao outcrops() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project").getFeatureDao("outcrops_clipped");
    }
}
