/*
 * Robolectric test that opens the demo project and makes the geology_map raster visible and
 * selected, then opens its style sheet. It checks that the sheet uses the single-style tabs
 * adapter, moves the opacity slider and saves. It then checks two results: the layer's entry in
 * the stored `tile_style` preference, and the transparency and bounds of the raster overlay on the
 * map. Two recursive helpers find the slider inside the picker's view tree and the fragments
 * inside nested fragment managers.
 */
package r1.b.a.b.a0.q.l.opacity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.lorvinia.style.SingleStyleTabsAdapter;
import app.map.MapDrawController;
import app.map.layer.LayerStyleTask;
import app.lorvinia.style.StyleFragment;

/**
 * The style sheet of the demo's raster layer has the opacity page; a saved opacity is kept
 * for the layer and given to the raster on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class TileOpacityTest {

    @Test
    public void savedOpacityOfTheRasterLayerIsStored() {
        MainActivity main = MainScreen.openDemoProject();
        RecyclerView layers = main.findViewById(R.id.layer_control);
        // Only rows currently attached to the `RecyclerView` are scanned; if no attached row is
        // named geology_map, nothing is clicked.
        for (int i = 0; i < layers.getChildCount(); i++) {
            View row = layers.getChildAt(i);
            if ("geology_map".contentEquals(((TextView) row.findViewById(R.id.tv_layer_name)).getText())) {
                // Visibility is switched on and settled before the same row is selected.
                row.findViewById(R.id.iv_layer_visibility).performClick();
                MainScreen.settle();
                row.findViewById(R.id.layer_item_layout).performClick();
            }
        }
        MainScreen.settle();
        main.findViewById(R.id.style_layer).performClick();
        MainScreen.settle();

        // The sheet and its opacity page can sit inside child fragment managers, so `find`
        // searches the whole fragment tree.
        StyleFragment sheet = find(main.getSupportFragmentManager(), StyleFragment.class);
        assertTrue(sheet.tabsAdapter instanceof SingleStyleTabsAdapter);
        OpacityPickerFragment page = find(main.getSupportFragmentManager(), OpacityPickerFragment.class);
        SeekBar slider = findSeekBar(page.requireView().findViewById(R.id.opacity_picker));
        // A value unlike the current one is chosen so that saving has to change something: a
        // slider at 40 moves to 60, and any other position moves to 40.
        int chosen = slider.getProgress() == 40 ? 60 : 40;
        slider.setProgress(chosen);
        main.findViewById(R.id.save_item).findViewById(R.id.left_button).performClick();
        MainScreen.settle();
        // The empty default leaves nothing to match, so the `contains` check below fails if no
        // style was saved.
        String tiles = PreferenceManager.getDefaultSharedPreferences(main).getString("tile_style", "");
        // The slider runs against the alpha: 0 is opaque (255).
        assertTrue(tiles, tiles.contains("{\"mSelectedOpacity\":" + (255 - chosen) + ",\"mLayerName\":\"geology_map_clipped\""));
        // The raster on the map takes the new transparency; its preview image lies over the
        // demo's area, whose tiles are stored in Web Mercator metres.
        LayerStyleTask raster = (LayerStyleTask) ((MapDrawController) main.mMapFragment.drawController).layersHandler.layers.get("geology_map_clipped");
        // For example, a chosen value of 40 stores `mSelectedOpacity` 215 (255 − 40) and gives the
        // overlay a transparency of 40/255 ≈ 0.157.
        assertEquals(chosen / 255f, raster.getOverlayObject().getTransparency(), 0.001f);
        // The point checked lies inside the demo's area, so the bounds must have been placed over
        // that area.
        assertTrue(raster.getOverlayObject().getBounds().contains(new LatLng(-37.064, 144.2175)));
    }

    /**
     * Depth-first search that returns the view itself when it is a `SeekBar`, otherwise the first
     * one among its descendants in child order, and null when the tree holds none.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SeekBar found = findSeekBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each fragment is tested before its child manager is searched, so a match at an outer level
     * wins over a nested one; the result is null when no fragment of the type exists anywhere in
     * the tree.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inChild = find(f.getChildFragmentManager(), type);
            if (inChild != null) {
                return inChild;
            }
        }
        return null;
    }
}
