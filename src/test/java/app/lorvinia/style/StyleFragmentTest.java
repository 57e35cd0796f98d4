package app.lorvinia.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.colorpicker.presenter.ColorPickerDialogFragment;
import app.lorvinia.style.tabs.polygon.layerstyle.PolygonStyleTabsFragment;
import app.style.geofence.GeofenceStyleFragment;
import app.style.point.layer.PointLayerStyleFragment;
import app.ui.style.linelayer.LineLayerStyleFragment;

import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Project styles loaded on open (Y15), a layer restyled through the style sheet (Y7, line tab Y9),
 * a colour picked in the colour dialog (Y14), all kept in the app's preferences per layer; the tab
 * pages of points (Y8), polygons (Y10) and the geofence buffer (Y11).
 */
@RunWith(RobolectricTestRunner.class)
public class StyleFragmentTest {

    private static String stored(MainActivity main, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        return prefs.getString(key, "");
    }

    @Test
    public void openingTheDemoProjectStoresAStylePerLayer() {
        MainActivity main = MainScreen.openDemoProject();
        assertTrue(stored(main, "point_style").contains("\"mLayerName\":\"structures_clipped\""));
        assertTrue(stored(main, "line_style").contains("\"mLayerName\":\"faults_clipped\""));
        assertTrue(stored(main, "polygon_style").contains("\"mLayerName\":\"outcrops_clipped\""));
        assertTrue(stored(main, "tile_style").contains("\"mLayerName\":\"geology_map_clipped\""));
    }

    /** Selects the layer's row in the layer list, then presses the toolbar's style button. */
    private static MainActivity openStyleSheet(String layer) {
        MainActivity main = MainScreen.openDemoProject();
        RecyclerView layers = main.findViewById(R.id.layer_control);
        for (int i = 0; i < layers.getChildCount(); i++) {
            View row = layers.getChildAt(i);
            if (layer.contentEquals(((TextView) row.findViewById(R.id.tv_layer_name)).getText())) {
                row.findViewById(R.id.layer_item_layout).performClick();
            }
        }
        MainScreen.settle();
        main.findViewById(R.id.style_layer).performClick();
        MainScreen.settle();
        return main;
    }

    /**
     * The sheet of a layer gets the tab pages of its geometry type. The pages are kept in the
     * activity's fragment manager under the pager's position tags, so each case opens a fresh
     * screen.
     */
    private static void assertTabs(String layer, Class<?> adapter, Class<? extends Fragment> firstPage) {
        MainActivity main = openStyleSheet(layer);
        StyleFragment sheet = find(main.getSupportFragmentManager(), StyleFragment.class);
        assertEquals(adapter, sheet.tabsAdapter.getClass());
        assertTrue(find(main.getSupportFragmentManager(), firstPage).isResumed());
    }

    @Test
    public void pointLayerGetsPointTabs() {
        assertTabs("structures", GroupStyleTabsAdapter.class, PointLayerStyleFragment.class);
    }

    @Test
    public void polygonLayerGetsPolygonTabs() {
        assertTabs("outcrops", ShapeStyleTabsAdapter.class, PolygonStyleTabsFragment.class);
    }

    @Test
    public void geofenceLayerGetsBufferTabs() {
        assertTabs("geofence", BufferStyleTabsAdapter.class, GeofenceStyleFragment.class);
    }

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

    @Test
    public void colourPickedInTheDialogIsStoredForTheLayer() {
        MainActivity main = openStyleSheet("faults");
        Fragment lineTab = find(main.getSupportFragmentManager(), LineLayerStyleFragment.class);
        lineTab.requireView().findViewById(R.id.edit_color_button).performClick();
        MainScreen.settle();
        ColorPickerDialogFragment dialog = find(main.getSupportFragmentManager(), ColorPickerDialogFragment.class);
        RecyclerView swatches = dialog.requireView().findViewById(R.id.color_picker_recycler_view);
        ColorCircle swatch = swatches.getChildAt(2).findViewById(R.id.color_circle);
        swatch.performClick();
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        MainScreen.settle();
        ColorCircle shown = lineTab.requireView().findViewById(R.id.color_picker).findViewById(R.id.color_circle);
        assertEquals(swatch.getColor(), shown.getColor());
        main.findViewById(R.id.save_item).findViewById(R.id.left_button).performClick();
        MainScreen.settle();
        String lines = stored(main, "line_style");
        assertTrue(lines, lines.contains("\"mLayerName\":\"faults_clipped\",\"mDefaultSizePixels\":3,\"mSelectedColor\":" + swatch.getColor()));
    }

    @Test
    public void savedLineWidthIsStoredForTheLayer() {
        MainActivity main = openStyleSheet("faults");
        Fragment lineTab = find(main.getSupportFragmentManager(), LineLayerStyleFragment.class);
        SeekBar width = lineTab.requireView().findViewById(R.id.seek_bar);
        width.setProgress(width.getProgress() == 5 ? 6 : 5);
        int chosen = width.getProgress();
        main.findViewById(R.id.save_item).findViewById(R.id.left_button).performClick();
        MainScreen.settle();
        // The width picker's range starts at 1 px.
        String lines = stored(main, "line_style");
        assertTrue(lines, lines.contains("\"mLayerName\":\"faults_clipped\",\"mSelectedSizePixels\":" + (chosen + 1)));
    }
}
