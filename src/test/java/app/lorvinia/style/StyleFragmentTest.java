/*
 * Drives the style sheet through the demo project or through an imported copy of it, and checks
 * two kinds of result. One is the JSON kept in the default shared preferences under point_style,
 * line_style, polygon_style and tile_style. The other is the state of the layers drawn on the map.
 * The helpers share one flow: open a project, select or show a layer's row, press the style
 * button, work a tab page, then save. saveAndOpenAgain restarts from the splash screen to prove a
 * style lasts. The recursive find walks child fragment managers, since the tab pages and the
 * colour dialog sit below the top-level fragments.
 */
package app.lorvinia.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Polyline;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.activities.splash.SplashActivity;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolDropdownLayout;

import app.colorpicker.presenter.ColorPickerDialogFragment;
import app.discover.polygon.style.foreground.PolygonForegroundLayerFragment;
import app.map.DrawSteps;
import app.map.drawn.PolygonItem;
import app.map.drawn.PolylineItemFeature;
import app.map.layer.LayerMapFeature;
import app.map.layer.MapLayer;
import app.map.overlay.OutlineLayer;
import app.map.overlay.PatternLayer;
import app.symbol.category.SymbolGridAdapter;
import app.lorvinia.style.tabs.polygon.layerstyle.PolygonStyleTabsFragment;
import app.style.geofence.GeofenceStyleFragment;
import app.style.point.layer.PointLayerStyleFragment;
import app.ui.style.linelayer.LineLayerStyleFragment;

import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Project styles loaded on open, a layer restyled through the style sheet (line tab too),
 * a colour picked in the colour dialog, all kept in the app's preferences per layer; the tab
 * pages of points, polygons and the geofence buffer.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleFragmentTest {

    /**
     * Returns an empty string when the key is absent, so a missing entry fails a contains check
     * rather than throwing.
     */
    private static String stored(MainActivity main, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        return prefs.getString(key, "");
    }

    @Test
    public void openingTheDemoProjectStoresAStylePerLayer() {
        MainActivity main = MainScreen.openDemoProject();
        // Each style entry is JSON whose mLayerName holds the stored layer name, such as
        // structures_clipped, not the shown one.
        assertTrue(stored(main, "point_style").contains("\"mLayerName\":\"structures_clipped\""));
        assertTrue(stored(main, "line_style").contains("\"mLayerName\":\"faults_clipped\""));
        assertTrue(stored(main, "polygon_style").contains("\"mLayerName\":\"outcrops_clipped\""));
        assertTrue(stored(main, "tile_style").contains("\"mLayerName\":\"geology_map_clipped\""));
    }

    /** Selects the layer's row in the layer list, then presses the toolbar's style button. */
    private static MainActivity openStyleSheet(String layer) {
        // Each call opens the demo project afresh, so no sheet state is shared between callers.
        MainActivity main = MainScreen.openDemoProject();
        RecyclerView layers = main.findViewById(R.id.layer_control);
        for (int i = 0; i < layers.getChildCount(); i++) {
            View row = layers.getChildAt(i);
            // contentEquals compares the row's CharSequence directly; every matching row is
            // clicked, as the loop does not stop at the first.
            if (layer.contentEquals(((TextView) row.findViewById(R.id.tv_layer_name)).getText())) {
                row.findViewById(R.id.layer_item_layout).performClick();
            }
        }
        MainScreen.settle();
        main.findViewById(R.id.style_layer).performClick();
        MainScreen.settle();
        return main;
    }

    /** The sheet of a layer gets the tab pages of its geometry type. */
    private static void assertTabs(String layer, Class<?> adapter, Class<? extends Fragment> firstPage) {
        MainActivity main = openStyleSheet(layer);
        // The adapter class shows which geometry type the sheet chose, and the first page must be
        // resumed, that is on screen, not merely added.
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

    /** The geofence style comes back from a parcel with its buffer's border. */
    @Test
    public void geofenceStyleComesBackFromAParcelWithItsBorder() {
        MainActivity main = openStyleSheet("geofence");
        // For the geofence layer the sheet's style model is an OutlineLayer; writing it to a
        // Parcel and reading it back runs its Parcelable code.
        OutlineLayer style = (OutlineLayer) find(main.getSupportFragmentManager(), StyleFragment.class).tabsAdapter.styleModel;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(style, 0);
        // Rewinding to position 0 is needed, or the read would start after the written data.
        parcel.setDataPosition(0);
        OutlineLayer back = parcel.readParcelable(OutlineLayer.class.getClassLoader());
        assertEquals(style.border.getName(), back.border.getName());
        parcel.recycle();
    }

    /** A second sheet in a session shows its own layer's pages, not those of the first. */
    @Test
    public void aSecondSheetShowsItsOwnLayersTabs() {
        MainActivity main = openStyleSheet("faults");
        // The save bar's right button closes the faults sheet before another layer is chosen.
        main.findViewById(R.id.save_item).findViewById(R.id.right_button).performClick();
        MainScreen.settle();
        DrawSteps.row(main, "structures").findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        main.findViewById(R.id.style_layer).performClick();
        MainScreen.settle();
        assertEquals(GroupStyleTabsAdapter.class, find(main.getSupportFragmentManager(), StyleFragment.class).tabsAdapter.getClass());
        assertTrue(find(main.getSupportFragmentManager(), PointLayerStyleFragment.class).isResumed());
        // No line page may linger from the first sheet.
        assertNull(find(main.getSupportFragmentManager(), LineLayerStyleFragment.class));
    }

    /** The colour dialog open when the map screen is rebuilt, as on a rotation, closes. */
    @Test
    public void anOpenColourDialogClosesWhenTheScreenIsRebuilt() {
        MainActivity main = openStyleSheet("faults");
        find(main.getSupportFragmentManager(), LineLayerStyleFragment.class)
                .requireView().findViewById(R.id.edit_color_button).performClick();
        MainScreen.settle();
        assertNotNull(find(main.getSupportFragmentManager(), ColorPickerDialogFragment.class));

        // recreate() rebuilds the activity as a rotation does; the returned instance is a new
        // MainActivity whose own fragment manager is then searched.
        MainActivity rebuilt = MainScreen.controller.recreate().get();
        MainScreen.settle();
        assertNull(find(rebuilt.getSupportFragmentManager(), ColorPickerDialogFragment.class));
    }

    /**
     * On an imported project a line's colour set on the RGB sliders, its width and dash
     * reach the drawn lines, and are drawn again when the project is opened again.
     */
    @Test
    public void lineStyleReachesTheMapAndLastsWhenTheProjectIsOpenedAgain() throws Exception {
        // The imported copy is used so that saving and reopening work on a real project file.
        MainActivity main = openImported("faults");
        Fragment lineTab = find(main.getSupportFragmentManager(), LineLayerStyleFragment.class);
        lineTab.requireView().findViewById(R.id.edit_color_button).performClick();
        MainScreen.settle();
        ColorPickerDialogFragment dialog = find(main.getSupportFragmentManager(), ColorPickerDialogFragment.class);
        View rgb = dialog.requireView().findViewById(R.id.rgb_color_picker);
        // Red, green and blue sliders set to 52, 140 and 203 give the expected colour
        // Color.rgb(52, 140, 203).
        int[] sliders = {R.id.red_color_picker, R.id.green_color_picker, R.id.blue_color_picker};
        int[] values = {52, 140, 203};
        for (int i = 0; i < 3; i++) {
            ((SeekBar) rgb.findViewById(sliders[i]).findViewById(R.id.seek_bar)).setProgress(values[i]);
        }
        // OK hands the colour back to the line page before the width and dash are set.
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        MainScreen.settle();
        ((SeekBar) lineTab.requireView().findViewById(R.id.seek_bar)).setProgress(5);
        // The first symbol of row 2 sets the dash pattern.
        pickSymbol(lineTab, 2);
        // From here main is the new activity built by the restart.
        main = saveAndOpenAgain(main, "faults");
        // The width picker's range starts at 1 px; ic_line_3 is a dashed line.
        assertEquals(2, layer(main, "faults_clipped").items.size());
        // Each of the two lines must carry all three settings.
        for (Object item : layer(main, "faults_clipped").items) {
            Polyline line = ((PolylineItemFeature) item).polyline;
            assertEquals(Color.rgb(52, 140, 203), line.getColor());
            // Progress 5 on a bar that starts at 1 px gives 6 px.
            assertEquals(6f, line.getWidth(), 0f);
            // More than one pattern item means the line is dashed, not solid.
            assertTrue(line.getPattern().size() > 1);
        }
    }

    /** On an imported project a point symbol reaches the drawn layer and lasts. */
    @Test
    public void pointSymbolReachesTheMapAndLastsWhenTheProjectIsOpenedAgain() throws Exception {
        MainActivity main = openImported("structures");
        // The first symbol of row 1 is expected to be named ic_symbols_6 once reloaded.
        pickSymbol(find(main.getSupportFragmentManager(), PointLayerStyleFragment.class), 1);
        main = saveAndOpenAgain(main, "structures");
        MapLayer points = layer(main, "structures_clipped");
        assertEquals("ic_symbols_6", ((LayerMapFeature) points).styleModel.getName());
        // The number of marker ids must equal the number of point items, so the symbol was drawn
        // for the whole layer.
        assertEquals(points.items.size(), main.mMapFragment.markerLayerIds.size());
    }

    /** On an imported project a polygon fill pattern is drawn over each polygon and lasts. */
    @Test
    public void polygonFillPatternReachesTheMapAndLastsWhenTheProjectIsOpenedAgain() throws Exception {
        MainActivity main = openImported("outcrops");
        pickSymbol(find(main.getSupportFragmentManager(), PolygonForegroundLayerFragment.class), 1);
        main = saveAndOpenAgain(main, "outcrops");
        MapLayer polygons = layer(main, "outcrops_clipped");
        // The polygon style is a PatternLayer, and hasCustomPattern shows the picked fill outlived
        // the restart.
        assertTrue(((PatternLayer) ((LayerMapFeature) polygons).styleModel).hasCustomPattern());
        assertEquals(2, polygons.items.size());
        for (Object item : polygons.items) {
            // Each of the two polygons gets a controller for the pattern drawn over it.
            assertNotNull(((PolygonItem) item).polygonController);
        }
    }

    /** Imports a copy of the demo through the landing page, opens it, shows the layer and its sheet. */
    private static MainActivity openImported(String layer) throws Exception {
        // Imports Field.gpkg through the landing page; button1, the dialog's positive button,
        // confirms the import.
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        ProjectSteps.importProject(landing, ProjectSteps.projectFile("Field.gpkg")).findViewById(android.R.id.button1).performClick();
        // The MainActivity is built from the intent the landing page started next, so it opens the
        // imported copy.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup().get();
        MainScreen.settle();
        // The layer is made visible first, then selected, then its sheet is opened.
        DrawSteps.row(main, layer).findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        DrawSteps.row(main, layer).findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        main.findViewById(R.id.style_layer).performClick();
        MainScreen.settle();
        return main;
    }

    /**
     * Saves the sheet and hides the layer, then starts the app again from its launcher, which
     * opens the project again, and shows the layer there.
     */
    private static MainActivity saveAndOpenAgain(MainActivity main, String layer) {
        main.findViewById(R.id.save_item).findViewById(R.id.left_button).performClick();
        MainScreen.settle();
        // The layer is hidden before the restart, so what is drawn later comes from the reopened
        // project once it is shown again.
        DrawSteps.row(main, layer).findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        main.finish();
        // Clears the started-intent queue so nextStarted() below returns the intent the splash
        // screen starts, not one left from the first run.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Remembers the latest dialog before the splash runs; only a different, showing dialog
        // afterwards is treated as the splash's warning.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen's expiry warning is answered as a user would.
        Dialog warning = ShadowDialog.getLatestDialog();
        if (warning != before && warning.isShowing()) {
            warning.findViewById(android.R.id.button1).performClick();
        }
        // The new MainActivity is built from the intent the splash screen started.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup().get();
        MainScreen.settle();
        DrawSteps.row(again, layer).findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        return again;
    }

    private static MapLayer layer(MainActivity main, String name) {
        // Layers are keyed by stored name, such as faults_clipped, not by the name shown in the
        // list.
        return main.getDrawController().layersHandler.layers.get(name);
    }

    /** Taps the first symbol of the given row in the page's symbol list. */
    private static void pickSymbol(Fragment page, int row) {
        SymbolDropdownLayout symbols = page.requireView().findViewById(R.id.symbol_picker);
        // getView builds the row for the given position with a fresh FrameLayout as parent; the
        // row is never attached to the screen. Its tag is the row's view holder, and the holder's
        // first symbol view is the one clicked.
        View cells = symbols.symbolArrayAdapter.getView(row, null, new FrameLayout(page.requireContext()));
        ((SymbolGridAdapter.ViewHolder) cells.getTag()).symbolViews.get(0).performClick();
    }

    /**
     * Depth-first search through each fragment and then its child fragments; the first instance of
     * the type in that order is returned, or null when none is found.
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

    @Test
    public void colourPickedInTheDialogIsStoredForTheLayer() {
        MainActivity main = openStyleSheet("faults");
        Fragment lineTab = find(main.getSupportFragmentManager(), LineLayerStyleFragment.class);
        lineTab.requireView().findViewById(R.id.edit_color_button).performClick();
        MainScreen.settle();
        ColorPickerDialogFragment dialog = find(main.getSupportFragmentManager(), ColorPickerDialogFragment.class);
        RecyclerView swatches = dialog.requireView().findViewById(R.id.color_picker_recycler_view);
        // The third laid-out swatch, at index 2; its colour is the value expected on the page and
        // in storage.
        ColorCircle swatch = swatches.getChildAt(2).findViewById(R.id.color_circle);
        swatch.performClick();
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        MainScreen.settle();
        ColorCircle shown = lineTab.requireView().findViewById(R.id.color_picker).findViewById(R.id.color_circle);
        // The page's colour circle must show the colour picked in the dialog.
        assertEquals(swatch.getColor(), shown.getColor());
        // The left button saves the sheet, which writes line_style.
        main.findViewById(R.id.save_item).findViewById(R.id.left_button).performClick();
        MainScreen.settle();
        String lines = stored(main, "line_style");
        // The check also relies on mDefaultSizePixels 3 coming directly before mSelectedColor in
        // the stored JSON.
        assertTrue(lines, lines.contains("\"mLayerName\":\"faults_clipped\",\"mDefaultSizePixels\":3,\"mSelectedColor\":" + swatch.getColor()));
    }

    @Test
    public void savedLineWidthIsStoredForTheLayer() {
        MainActivity main = openStyleSheet("faults");
        Fragment lineTab = find(main.getSupportFragmentManager(), LineLayerStyleFragment.class);
        SeekBar width = lineTab.requireView().findViewById(R.id.seek_bar);
        // The widest, at the end of the bar: its last label, 11 px, as the range runs from 1 px.
        width.setProgress(width.getMax());
        LinearLayout labels = lineTab.requireView().findViewById(R.id.values_labels_layout);
        assertEquals("11", ((TextView) labels.getChildAt(labels.getChildCount() - 1)).getText().toString());
        main.findViewById(R.id.save_item).findViewById(R.id.left_button).performClick();
        MainScreen.settle();
        String lines = stored(main, "line_style");
        // The stored width is 11, the value of the bar's last label.
        assertTrue(lines, lines.contains("\"mLayerName\":\"faults_clipped\",\"mSelectedSizePixels\":11"));
    }
}
