package com.zenvezo.discovermobile.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.geopackage.mapping.schema.LayerStore;
import app.layer.ui.LayerControlPresenter;
import app.map.MapDrawController;
import app.map.drawn.DrawnItem;

/**
 * Map tools that act on the features of the demo project's structures layer, shown on the map and
 * selected in the layer drawer as a user does. (The structures are points: the demo project's
 * polygons are not drawn on the map yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class MapLayerToolsTest {

    /** The layers' on/off state is kept in one LayerStore per process; each test starts afresh. */
    @After
    public void forgetLayerState() {
        LayerStore.instance = null;
    }

    private static void clickRow(MainActivity main, String name, int viewId) {
        RecyclerView list = main.findViewById(R.id.layer_control);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_layer_name);
            if (name.equals(label.getText().toString())) {
                list.getChildAt(i).findViewById(viewId).performClick();
                MainScreen.settle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The demo project with its structures drawn on the map and selected in the drawer. */
    private static MainActivity structuresSelected() {
        MainActivity main = MainScreen.openDemoProject();
        LayerControlPresenter drawer = (LayerControlPresenter) main.managerFragment.managerPresenter;
        if (drawer.findLayer("structures_clipped").locked) {
            // Switched on already: off and on again draws it.
            clickRow(main, "structures", R.id.iv_layer_visibility);
        }
        clickRow(main, "structures", R.id.iv_layer_visibility);
        // The layer's features load in the background.
        MapDrawController map = (MapDrawController) main.mMapFragment.drawController;
        ProjectSteps.waitFor(() -> !map.layersHandler.getFeatures("structures_clipped").isEmpty());
        clickRow(main, "structures", R.id.layer_item_layout);
        return main;
    }

    private static LatLngBounds structureBounds(MainActivity main) {
        List<DrawnItem> items = ((MapDrawController) main.mMapFragment.drawController).layersHandler.getFeatures("structures_clipped");
        assertFalse(items.isEmpty());
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (DrawnItem item : items) {
            bounds.include(item.getBounds().southwest).include(item.getBounds().northeast);
        }
        return bounds.build();
    }

    @Test
    public void zoomToolMovesTheCameraOntoTheSelectedLayer() {
        MainActivity main = structuresSelected();
        LatLngBounds bounds = structureBounds(main);
        main.findViewById(R.id.zoom_layer).performClick();
        MainScreen.settle();
        CameraPosition camera = main.mMapFragment.googleMap.getCameraPosition();
        assertTrue(bounds.contains(camera.target));
    }
}
