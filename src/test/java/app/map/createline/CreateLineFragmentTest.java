/*
 * Robolectric tests of drawing a line into the demo project's "faults" layer by adding nodes at
 * the map centre: each test opens the demo project, puts faults in edit mode with
 * DrawSteps.editLayer and picks the centre item of the create speed dial, which opens a
 * CreateLineFragment panel. The camera is moved before each press of the centre button, so the
 * camera target becomes the next node. Results are checked on the draw controller's polyline, on
 * the panel's text, and by counting rows of faults_clipped before and after Save in the line form;
 * the count is polled because the save finishes in the background.
 */
package app.map.createline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.DrawSteps;
import app.map.MapDrawController;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateLineFragmentTest {

    /** Nodes added at the map centre make the line drawn on the map; undo takes the last off; Save stores it. */
    @Test
    public void centreNodesBuildTheLineAndUndoRemovesTheLast() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "faults");
        DrawSteps.create(main, R.id.fab_create_center);
        assertTrue(DrawSteps.panel(main) instanceof CreateLineFragment);

        LatLng first = new LatLng(-31.90, 115.90);
        LatLng second = new LatLng(-31.91, 115.93);
        // The centre button adds a node at the camera target, so moving the camera here sets where
        // the first node goes.
        main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(first));
        DrawSteps.press(main, R.id.center_button);
        main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(second));
        DrawSteps.press(main, R.id.center_button);

        MapDrawController draw = main.getDrawController();
        // Two presses at two camera targets give two points in press order, so index 1 holds the
        // second target.
        assertEquals(2, draw.linePolyline.getPoints().size());
        assertEquals(second.longitude, draw.linePolyline.getPoints().get(1).longitude, 1e-6);

        // Undo takes off only the last node, which leaves the first node in place.
        DrawSteps.press(main, R.id.undo_button);
        assertEquals(1, draw.linePolyline.getPoints().size());

        // The camera still points at the second target, so this press restores a two-node line
        // before Finish.
        DrawSteps.press(main, R.id.center_button);
        // The right button finishes the line and swaps the draw panel for the line's attribute
        // form.
        DrawSteps.press(main, R.id.right_button);
        assertTrue(DrawSteps.panel(main) instanceof app.map.lineentries.LineDataEntriesFragment);
        mil.nga.geopackage.features.user.FeatureDao faults = mil.nga.geopackage.GeoPackageFactory
                .getManager(main).open("Demo_Project").getFeatureDao("faults_clipped");
        // The count is taken once the form is open, so only its Save can change it.
        long before = faults.count();
        DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.right_button).performClick();
        // The row count is polled until it changes, and settle then lets the screen catch up
        // before the exact check of one new row.
        ProjectSteps.waitFor(() -> faults.count() != before);
        MainScreen.settle();
        assertEquals(before + 1, faults.count());
    }

    /** Save with one node: the button reads Save, and the alert that asks for more is titled Save line. */
    @Test
    public void savingALineOfOneNodeAsksForMore() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "faults");
        DrawSteps.create(main, R.id.fab_create_center);
        DrawSteps.press(main, R.id.center_button);
        android.widget.Button save = DrawSteps.panel(main).requireView().findViewById(R.id.right_button);
        // With only one node the right button's label is the line_save string.
        assertEquals(main.getString(R.string.line_save), save.getText().toString());

        save.performClick();
        MainScreen.settle();
        // Robolectric records the latest dialog shown; alertTitle is the AppCompat alert dialog's
        // title view.
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView title = alert.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(main.getString(R.string.save_line), title.getText().toString());
    }

    /**
     * A line given up after one node, then two lines saved one after the other: each line stored
     * holds only its own two nodes.
     */
    @Test
    public void eachNewLineStartsWithoutTheNodesOfTheLast() {
        MainActivity main = MainScreen.openDemoProject();
        mil.nga.geopackage.features.user.FeatureDao faults = mil.nga.geopackage.GeoPackageFactory
                .getManager(main).open("Demo_Project").getFeatureDao("faults_clipped");
        DrawSteps.editLayer(main, "faults");
        DrawSteps.create(main, R.id.fab_create_center);
        DrawSteps.press(main, R.id.center_button);
        // The left button gives up the one-node line, and the loop below checks that its node does
        // not reach later lines.
        DrawSteps.press(main, R.id.left_button);
        MainScreen.settle();

        for (int line = 0; line < 2; line++) {
            DrawSteps.create(main, R.id.fab_create_center);
            // Each pass shifts the longitudes by the loop index, so pass 1 draws from 116.90 to
            // 116.93 and the stored end point tells the two lines apart.
            main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-31.90, 115.90 + line)));
            DrawSteps.press(main, R.id.center_button);
            main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-31.91, 115.93 + line)));
            DrawSteps.press(main, R.id.center_button);
            DrawSteps.press(main, R.id.right_button);
            long before = faults.count();
            DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.right_button).performClick();
            ProjectSteps.waitFor(() -> faults.count() != before);
            MainScreen.settle();

            mil.nga.sf.LineString stored = (mil.nga.sf.LineString) faults.queryForIdRow(DrawSteps.lastId(faults))
                    .getGeometry().getGeometry();
            // Exactly two points shows that neither the given-up node nor the previous pass's
            // nodes were carried over.
            assertEquals(2, stored.numPoints());
            assertEquals(115.93 + line, stored.getPoint(1).getX(), 1e-6);
        }
    }

    /** While a line is drawn its panel shows the length so far in the project's unit. */
    @Test
    public void panelShowsTheLengthDrawn() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "faults");
        DrawSteps.create(main, R.id.fab_create_center);
        LatLng first = new LatLng(-31.90, 115.90);
        // Both points share a latitude and are 0.01 degrees of longitude apart, so the length is a
        // short east-west distance.
        LatLng second = new LatLng(-31.90, 115.91);
        main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(first));
        DrawSteps.press(main, R.id.center_button);
        main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(second));
        DrawSteps.press(main, R.id.center_button);

        MapDrawController draw = main.getDrawController();
        app.units.DistanceUnit unit = draw.services.mapPreferences.getFormat();
        double metres = com.google.maps.android.SphericalUtil.computeDistanceBetween(first, second);
        // The expected text converts the metres into the unit from the map preferences, formats
        // the result to two decimals and adds the unit's label after a space.
        String expected = String.format("%.2f", app.map.util.MapDomainUtils.fromMeters(unit, (float) metres)) + " " + unit.unit;
        android.widget.TextView length = DrawSteps.panel(main).requireView().findViewById(R.id.line_length);
        assertEquals(expected, length.getText().toString());
    }
}
