package app.map.task2;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.location.gps.MainPresenterImpl;
import app.map.MapDrawController;
import app.map.drawn.MarkerItem;
import app.map.drawn.PolygonItem;
import app.map.layer.LayerMapFeature;
import app.map.util.PointDataEntriesFragment;
import app.polygon.entries.PolygonDataEntriesFragment;
import app.map.DrawSteps;

/**
 * A tap on a feature of the selected layer opens that feature's form in the shared panel,
 * for a point marker and for a polygon (lines: r1.f.a.b.h.g.PolylineClickTest).
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureTapTest {

    /**
     * The marker whose label or highlight is active and the camera a map last rested at are kept
     * in statics; the next test's map starts afresh.
     */
    @After
    public void forgetMapStatics() {
        app.map.MarkerAnimationState.polylineSetter = null;
        com.zenvezo.discovermobile.map.MapEventRegistry.lastCamera = null;
    }

    /** Shows the layer, selects it, and returns its first drawn object. */
    private static Object firstFeature(MainActivity main, String row, String layerName) {
        View view = DrawSteps.row(main, row);
        view.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        view.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        MapDrawController controller = (MapDrawController) main.mMapFragment.drawController;
        LayerMapFeature<?, ?, ?> layer = (LayerMapFeature<?, ?, ?>) controller.layersHandler.layers.get(layerName);
        return ((List<?>) layer.objectsById.valueAt(0)).get(0);
    }

    private static Object openPanel(MainActivity main) {
        return ((MainPresenterImpl) main.mainPresenter).sharedLorviNia.getFragment();
    }

    @Test
    public void tapOnAPointMarkerOpensItsForm() {
        MainActivity main = MainScreen.openDemoProject();
        MarkerItem point = (MarkerItem) firstFeature(main, "structures", "structures_clipped");
        DrawSteps.tapAt(main, point.marker.getPosition());
        assertTrue(String.valueOf(openPanel(main)), openPanel(main) instanceof PointDataEntriesFragment);
    }

    @Test
    public void tapInsideAPolygonOpensItsForm() {
        MainActivity main = MainScreen.openDemoProject();
        PolygonItem polygon = (PolygonItem) firstFeature(main, "outcrops", "outcrops_clipped");
        List<LatLng> ring = polygon.getPoints();
        // The centroid of the first three corners lies inside a convex part of the ring.
        LatLng inside = new LatLng((ring.get(0).latitude + ring.get(1).latitude + ring.get(2).latitude) / 3,
                (ring.get(0).longitude + ring.get(1).longitude + ring.get(2).longitude) / 3);
        DrawSteps.tapAt(main, inside);
        assertTrue(String.valueOf(openPanel(main)), openPanel(main) instanceof PolygonDataEntriesFragment);
    }
}
