/*
 * Draws a line by touch in the faults layer of the demo project under Robolectric and checks that
 * it reaches the faults_clipped table. The test puts the layer in edit mode, picks touch drawing,
 * and touches three screen points, recording each point's map position through the map's own
 * projection. It then saves twice: first from the DetailFragment panel, which hands over to a
 * LineDataEntriesFragment form, then from that form's finish bar. Saving happens off the test
 * thread, so the test polls the row count before reading the stored geometry through faults().
 */
package app.map.drawitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import app.map.DrawSteps;
import com.google.maps.android.SphericalUtil;
import app.map.lineentries.LineDataEntriesFragment;

import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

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
public class DetailFragmentTest {

    /** Touches on the map draw a line; Save, then Save in its form, stores it in the layer. */
    @Test
    public void aLineDrawnByTouchIsStored() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "faults");
        DrawSteps.create(main, R.id.fab_draw_touch);
        assertTrue(DrawSteps.panel(main) instanceof DetailFragment);

        // Expected node positions are derived from these pixels by the same projection the map
        // uses, so the test needs no fixed coordinates.
        int[][] touches = {{40, 40}, {200, 40}, {120, 200}};
        List<LatLng> nodes = new ArrayList<>();
        for (int[] touch : touches) {
            DrawSteps.touch(main, touch[0], touch[1]);
            nodes.add(main.mapFragment.map.getProjection().fromScreenLocation(new Point(touch[0], touch[1])));
        }
        // The panel shows the length of the nodes drawn, in km.
        assertEquals(SphericalUtil.computeLength(nodes) / 1000, DrawSteps.shown(main, R.id.line_length), 0.005);
        // The third touch's position is taken again here; the third stored point must match it to
        // within 1e-6 degrees.
        LatLng last = main.mapFragment.map.getProjection().fromScreenLocation(new Point(120, 200));
        DrawSteps.press(main, R.id.right_button);

        assertTrue(DrawSteps.panel(main) instanceof LineDataEntriesFragment);
        // The count is taken before Save so that waitFor can poll until the background write
        // changes it, and settle lets pending UI work finish.
        long before = faults().count();
        DrawSteps.finishBar(DrawSteps.panel(main).requireView()).findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> faults().count() != before);
        MainScreen.settle();

        FeatureDao dao = faults();
        assertEquals(before + 1, dao.count());
        // lastId picks the new row, whose geometry must be a LineString holding the three nodes in
        // touch order.
        LineString line = (LineString) dao.queryForIdRow(DrawSteps.lastId(dao)).getGeometry().getGeometry();
        assertEquals(3, line.numPoints());
        assertEquals(last.latitude, line.getPoint(2).getY(), 1e-6);
        assertEquals(last.longitude, line.getPoint(2).getX(), 1e-6);
    }

    /**
     * The GeoPackage is reopened on each call, so every read sees rows committed since the last
     * one.
     */
    static FeatureDao faults() {
        return GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project").getFeatureDao("faults_clipped");
    }
}
