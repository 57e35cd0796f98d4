/*
 * Robolectric test that opens the demo project, edits the outcrops layer and chooses the
 * touch-draw create button. After three touches at distinct screen pixels, the draw controller's
 * polygonOptions must hold exactly three points.
 */
package app.polygon.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.DrawSteps;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawPolygonFragmentTest {

    /** Each touch on the map adds a corner to the polygon being drawn. */
    @Test
    public void touchesAddCorners() {
        MainActivity main = MainScreen.openDemoProject();
        DrawSteps.editLayer(main, "outcrops");
        DrawSteps.create(main, R.id.fab_draw_touch);
        assertTrue(DrawSteps.panel(main) instanceof DrawPolygonFragment);

        // Three screen positions in pixels, each distinct, so each adds its own corner.
        DrawSteps.touch(main, 40, 40);
        DrawSteps.touch(main, 200, 40);
        DrawSteps.touch(main, 120, 200);

        assertEquals(3, main.getDrawController().polygonOptions.getPoints().size());
    }
}
