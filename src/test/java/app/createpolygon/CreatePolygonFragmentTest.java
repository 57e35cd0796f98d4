/*
 * Drives the create-polygon panel on the demo project's outcrops layer. For each of three
 * coordinates, the map camera is moved there and the centre button adds a node at the map centre.
 * The draw controller's polygonOptions must then hold three points, with the last one at the third
 * corner.
 */
package app.createpolygon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.DrawSteps;
import app.map.MapDrawController;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatePolygonFragmentTest {

    /** Three nodes at the map centre make a polygon of three corners. */
    @Test
    public void centreNodesBuildThePolygon() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "outcrops");
        DrawSteps.create(main, R.id.fab_create_center);
        assertTrue(DrawSteps.panel(main) instanceof CreatePolygonFragment);

        // Three distinct positions, so each press adds a separate node.
        LatLng[] corners = {new LatLng(-31.90, 115.90), new LatLng(-31.92, 115.90), new LatLng(-31.92, 115.93)};
        for (LatLng corner : corners) {
            main.mapFragment.map.moveCamera(CameraUpdateFactory.newLatLng(corner));
            DrawSteps.press(main, R.id.center_button);
        }

        MapDrawController draw = main.getDrawController();
        assertEquals(3, draw.polygonOptions.getPoints().size());
        // Compared within 1e-6 because the coordinates are doubles.
        assertEquals(corners[2].longitude, draw.polygonOptions.getPoints().get(2).longitude, 1e-6);
    }
}
