package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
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
import app.layers.fieldpicker.FieldSelectorFragment;
import app.location.gps.MainPresenterImpl;
import app.map.MapDrawController;
import app.map.MarkerAnimationState;
import app.map.drawn.MarkerItem;
import app.map.layer.LayerMapFeature;
import app.map.DrawSteps;

/**
 * The text-label button (ActionClickListener2 #3) on a layer without a label field asks for
 * the field; the chosen field is stored for the layer and a tapped point then shows its value.
 */
@RunWith(RobolectricTestRunner.class)
public class TextLabelsTest {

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
    public void chosenLabelFieldIsStoredAndShownOnATappedPoint() {
        MainActivity main = MainScreen.openDemoProject();
        View structures = DrawSteps.row(main, "structures");
        structures.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        structures.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        // Edit mode on and off: the layer then offers its info labels (switched on below).
        structures.findViewById(R.id.edit_iv).performClick();
        structures.findViewById(R.id.edit_iv).performClick();
        MainScreen.settle();
        main.findViewById(R.id.active_text_labels).performClick();
        MainScreen.settle();

        FieldSelectorFragment picker = (FieldSelectorFragment) main.getSupportFragmentManager().findFragmentByTag("field_selector");
        RecyclerView fields = picker.requireView().findViewById(R.id.rv_layers);
        TextView field = fields.getChildAt(0).findViewById(R.id.layer_name);
        field.performClick();
        picker.requireView().findViewById(R.id.btn_ok).performClick();
        MainScreen.settle();

        MainPresenterImpl presenter = (MainPresenterImpl) main.mainPresenter;
        assertEquals(field.getText().toString(), presenter.getTextLabelField("structures_clipped"));

        MapDrawController controller = (MapDrawController) main.mMapFragment.drawController;
        LayerMapFeature<?, ?, ?> layer = (LayerMapFeature<?, ?, ?>) controller.layersHandler.layers.get("structures_clipped");
        Marker point = ((MarkerItem) ((List<?>) layer.objectsById.valueAt(0)).get(0)).marker;
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point.getPosition(), 17));
        MainScreen.settle();
        main.mMapFragment.mapView.getMap().tap(point.getPosition());
        MainScreen.settle();

        // The first field is the site id; the first structure of the demo is ST001.
        assertEquals("site_id", field.getText().toString());
        assertTrue(point.isInfoWindowShown());
        assertEquals("ST001", point.getTitle());

        // Info labels and text labels are exclusive: switching info labels on ends the text labels.
        main.findViewById(R.id.active_information_labels).performClick();
        MainScreen.settle();
        assertTrue(((LayerControlPresenter) main.managerFragment.managerPresenter).findLayer("structures_clipped").checked);
        assertFalse(controller.flags.labelMode);
    }
}
