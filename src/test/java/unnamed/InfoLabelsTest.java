package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.layer.ui.LayerControlPresenter;
import app.map.MapDrawController;
import app.map.MarkerAnimationState;
import app.map.drawn.PolygonItem;
import app.map.layer.LayerMapFeature;
import app.map.DrawSteps;

/**
 * The info-label button (ActionClickListener2 #4) on the selected layer; a tap on one of its
 * polygons then shows the polygon's measures in an info window instead of opening its form.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoLabelsTest {

    /**
     * The marker whose label is shown and the camera a map last rested at are kept in statics;
     * the next test's map starts afresh.
     */
    @After
    public void forgetMapStatics() {
        MarkerAnimationState.polylineSetter = null;
        com.zenvezo.discovermobile.map.MapEventRegistry.lastCamera = null;
    }

    @Test
    public void infoLabelButtonShowsTheMeasuresOfATappedPolygon() {
        MainActivity main = MainScreen.openDemoProject();
        View outcrops = DrawSteps.row(main, "outcrops");
        // Select the layer, edit it, show it, then switch its info labels on.
        outcrops.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        outcrops.findViewById(R.id.edit_iv).performClick();
        MainScreen.settle();
        outcrops.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        main.findViewById(R.id.active_information_labels).performClick();
        MainScreen.settle();

        LayerControlPresenter layers = (LayerControlPresenter) main.managerFragment.managerPresenter;
        assertTrue(layers.findLayer("outcrops_clipped").checked);
        assertFalse(layers.findLayer("outcrops_clipped").loading);

        MapDrawController controller = (MapDrawController) main.mMapFragment.drawController;
        LayerMapFeature<?, ?, ?> layer = (LayerMapFeature<?, ?, ?>) controller.layersHandler.layers.get("outcrops_clipped");
        List<LatLng> ring = ((PolygonItem) ((List<?>) layer.objectsById.valueAt(0)).get(0)).getPoints();
        LatLng inside = new LatLng((ring.get(0).latitude + ring.get(1).latitude + ring.get(2).latitude) / 3,
                (ring.get(0).longitude + ring.get(1).longitude + ring.get(2).longitude) / 3);
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(inside, 17));
        MainScreen.settle();
        main.mMapFragment.mapView.getMap().tap(inside);
        MainScreen.settle();

        Marker label = controller.markerItemAction.marker;
        assertTrue(label.isInfoWindowShown());
        assertTrue(label.getTitle(), label.getTitle().length() > 0);
        assertFalse(main.mainPresenter.sharedLorviNia.isOpen());
    }
}
