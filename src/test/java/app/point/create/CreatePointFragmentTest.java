/*
 * Robolectric test for creating a point in the structures layer. The test first centres the camera
 * on a known coordinate, then uses the create-at-centre button and presses the right button to
 * reach the point form, whose presenter must target structures_clipped. Saving from the form must
 * add exactly one row whose point equals the centre. Tapping the first stored row must then open a
 * form whose presenter's serverId is that row's id. featureDao() reopens the Demo_Project
 * GeoPackage on each call, so counts and rows come from storage.
 */
package app.point.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.DrawSteps;
import app.map.util.MarkerDataPresenter;
import app.map.util.PointDataEntriesFragment;
import app.map.util.PointForm;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import mil.nga.sf.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreatePointFragmentTest {

    /**
     * "create at centre" on a point layer, Add, then Save in its form stores a point at the
     * centre; a tap on another stored point then opens that point's form.
     */
    @Test
    public void aPointAddedAtTheCentreIsStored() {
        MainActivity main = MainScreen.openDemoProject();
        LatLng centre = new LatLng(-31.95, 115.86);
        // The camera is moved before edit mode is entered, so the created point takes this centre.
        main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(centre));
        DrawSteps.editLayer(main, "structures");
        DrawSteps.create(main, R.id.fab_create_center);
        assertTrue(DrawSteps.panel(main) instanceof CreatePointFragment);

        DrawSteps.press(main, R.id.right_button);

        PointDataEntriesFragment form = (PointDataEntriesFragment) DrawSteps.panel(main);
        MarkerDataPresenter presenter = (MarkerDataPresenter) form.getPresenter();
        assertEquals("structures_clipped", presenter.itemKey);
        // The count is read before the save, which runs asynchronously; the wait below ends once
        // the count differs.
        long before = featureDao().count();
        DrawSteps.finishBar(form.requireView()).findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> featureDao().count() != before);
        MainScreen.settle();

        FeatureDao dao = featureDao();
        // Exactly one row must be added, not merely any change.
        assertEquals(before + 1, dao.count());
        FeatureRow row = dao.queryForIdRow(DrawSteps.lastId(dao));
        Point point = (Point) row.getGeometry().getGeometry();
        // Point Y is latitude and X is longitude, each compared to 1e-6 degrees.
        assertEquals(centre.latitude, point.getY(), 1e-6);
        assertEquals(centre.longitude, point.getX(), 1e-6);

        long stored;
        // The try block closes the cursor; moveToFirst takes the first row in query order, which
        // need not be the new point.
        try (FeatureCursor cursor = dao.queryForAll()) {
            cursor.moveToFirst();
            stored = cursor.getId();
        }
        PointForm.tap(main, stored);
        form = (PointDataEntriesFragment) DrawSteps.panel(main);
        // Tapping that stored point must open a form whose serverId is the row's id.
        assertEquals(Long.valueOf(stored), ((MarkerDataPresenter) form.getPresenter()).serverId);
    }

    private static FeatureDao featureDao() {
        GeoPackage geoPackage = GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project");
        return geoPackage.getFeatureDao("structures_clipped");
    }
}
