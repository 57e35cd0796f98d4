/*
 * Drives the theme tab of the outcrops layer's style sheet. The test turns the layer on, opens its
 * row and the style button, moves the pager to page 1, picks the theme Lithology and the field
 * unit, and presses save. It then checks the JSON stored under polygon_style, the layer row's
 * theme button and label, and the per-feature colours on the map. pick selects a dropdown row by
 * its text, and find reaches a fragment nested at any depth.
 */
package app.ui.themefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.map.DrawSteps;

/**
 * The theme tab of a polygon layer's style sheet; a theme and its field picked and saved
 * are kept in the layer's style, and the layer list shows the theme's legend.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeFragmentTest {

    @Test
    public void pickedThemeIsSavedAndShownInTheLayerList() {
        MainActivity main = MainScreen.openDemoProject();
        // The visibility toggle turns the layer on first, before the style sheet is opened from
        // the same row.
        DrawSteps.row(main, "outcrops").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        DrawSteps.row(main, "outcrops").findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        main.findViewById(R.id.style_layer).performClick();
        MainScreen.settle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        MainScreen.settle();

        // The theme fragment sits in a nested fragment manager, so the search walks child
        // managers.
        ThemeFragment theme = find(main.getSupportFragmentManager(), ThemeFragment.class);
        pick(theme.findChildView(R.id.theme_dropdown_picker), "Lithology");
        MainScreen.settle();
        // The field is picked only after the theme, with the looper settled between the two.
        pick(theme.findChildView(R.id.field_dropdown_picker), "unit");
        main.findViewById(R.id.save_item).findViewById(R.id.left_button).performClick();
        MainScreen.settle();

        String polygons = PreferenceManager.getDefaultSharedPreferences(main).getString("polygon_style", "");
        // Passing the whole stored string as the message shows it on failure; the match needs the
        // exact key order and values of the applied theme.
        assertTrue(polygons, polygons.contains("\"mAppliedThematicModel\":{\"thematicDataType\":\"Text\",\"thematicType\":\"Individual\",\"layerName\":\"outcrops_clipped\",\"fieldName\":\"unit\",\"name\":\"Lithology\"}"));
        View outcrops = DrawSteps.row(main, "outcrops");
        assertEquals(View.VISIBLE, outcrops.findViewById(R.id.iv_layer_theme_button).getVisibility());
        assertEquals("Lithology", ((TextView) outcrops.findViewById(R.id.tv_dropdown_text)).getText().toString());
        // featureIdToColor maps each feature id of the polygon layer to the colour it is drawn
        // with.
        Object layer = ((app.map.MapDrawController) main.mMapFragment.drawController).layersHandler.layers.get("outcrops_clipped");
        // On the map the two outcrops, of different units, get different colours.
        android.util.LongSparseArray<Integer> colours = ((app.map.layer.PolygonFeatureLayer) layer).featureIdToColor;
        assertEquals(2, colours.size());
        assertTrue(!colours.valueAt(0).equals(colours.valueAt(1)));
    }

    /** Opens the picker's list and taps the row with the given text. */
    private static void pick(View picker, String value) {
        // Each row view is built from the adapter with a fresh FrameLayout parent, not taken from
        // a shown popup, and clicking its text view selects it.
        AutoCompleteTextView text = picker.findViewById(R.id.symbol_spinner);
        ListAdapter adapter = text.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, new FrameLayout(picker.getContext()));
            TextView label = item.findViewById(R.id.text_view);
            // contentEquals compares the characters of any CharSequence, so a styled label with
            // the same text also matches.
            if (value.contentEquals(label.getText())) {
                label.performClick();
                return;
            }
        }
        // This is reached only when no row's text matches, and the test fails with the missing
        // value in the message.
        throw new AssertionError("no " + value + " in the picker");
    }

    /**
     * Depth-first search: each fragment is tested, then its child fragments, before the next
     * sibling; it gives the first match, or null when there is none.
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
