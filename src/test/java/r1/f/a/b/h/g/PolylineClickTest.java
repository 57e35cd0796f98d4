/*
 * Robolectric test that opens the demo project and makes the faults layer visible and selected. It
 * then takes the first polyline drawn for that layer from the map controller and taps the midpoint
 * of its first segment. It passes when the line controller's expander holds a
 * `LineDataEntriesFragment`, which is the line's form.
 */
package r1.f.a.b.h.g;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.location.gps.MainPresenterImpl;
import app.lorvinia.controller.ExpanderManager;
import app.map.MapDrawController;
import app.map.drawn.PolylineItem;
import app.map.layer.LineLayer;
import app.map.lineentries.LineDataEntriesFragment;
import app.map.DrawSteps;

/**
 * Through the map's click code, a tap on a drawn line of the selected layer reaches the
 * polyline-click binder (h) the map fragment registers, which opens that line's form.
 */
@RunWith(RobolectricTestRunner.class)
public class PolylineClickTest {

    @Test
    public void tapOnALineOfTheSelectedLayerOpensItsForm() {
        MainActivity main = MainScreen.openDemoProject();
        View faults = DrawSteps.row(main, "faults");
        faults.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        faults.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();

        MapDrawController controller = (MapDrawController) main.mMapFragment.drawController;
        LineLayer layer = (LineLayer) controller.layersHandler.layers.get("faults_clipped");
        // The first entry of `objectsById` supplies the first drawn item, which must be a
        // `PolylineItem` with at least two nodes.
        List<LatLng> nodes = ((PolylineItem) layer.objectsById.valueAt(0).get(0)).getNodes();
        // Averaging the first two nodes puts the tap on the first segment, away from its ends; for
        // example, latitudes −37.00 and −37.20 give −37.10.
        LatLng middle = new LatLng((nodes.get(0).latitude + nodes.get(1).latitude) / 2,
                (nodes.get(0).longitude + nodes.get(1).longitude) / 2);
        DrawSteps.tapAt(main, middle);

        ExpanderManager expander = ((MainPresenterImpl) main.mainPresenter).lineController.getExpanderManager();
        // The form is checked through the expander of the line controller, not through the map.
        assertTrue(expander.getFragment() instanceof LineDataEntriesFragment);
    }
}
