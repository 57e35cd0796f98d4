/*
 * Opens the touch-draw point panel on the demo project's structures layer and touches screen pixel
 * (60, 90). After Add, the form's presenter must carry the layer key and the position the map
 * projection gives for that same pixel.
 */
package app.drawpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import app.map.DrawSteps;
import app.map.util.MarkerDataPresenter;
import app.map.util.PointDataEntriesFragment;

import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawPointFragmentTest {

    /** A touch on the map places the point there, and Add opens its form. */
    @Test
    public void touchingTheMapPlacesThePoint() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "structures");
        DrawSteps.create(main, R.id.fab_draw_touch);
        assertTrue(DrawSteps.panel(main) instanceof DrawPointFragment);

        DrawSteps.touch(main, 60, 90);
        // Computed from the same pixel through the map's projection, so the expected position
        // follows the current camera rather than fixed coordinates.
        LatLng touched = main.mapFragment.map.getProjection().fromScreenLocation(new Point(60, 90));
        DrawSteps.press(main, R.id.right_button);

        PointDataEntriesFragment form = (PointDataEntriesFragment) DrawSteps.panel(main);
        MarkerDataPresenter presenter = (MarkerDataPresenter) form.getPresenter();
        // The presenter keys the point by structures_clipped, not by the name "structures" passed
        // to editLayer.
        assertEquals("structures_clipped", presenter.itemKey);
        assertEquals(touched.latitude, presenter.location.latitude, 1e-6);
        assertEquals(touched.longitude, presenter.location.longitude, 1e-6);
    }
}
