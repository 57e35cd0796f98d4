package app.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dataentry.base.DataEntryPresenter;
import app.dataentry.base.PicklistFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;

/**
 * For tests of the drawing jobs: the steps a user takes on the map screen to start drawing into a
 * layer of the demo project.
 */
public final class DrawSteps {

    private DrawSteps() {
    }

    /** Shows the layer, taps its row in the layer list, then its pencil, so its create buttons show. */
    public static void editLayer(MainActivity main, String shownName) {
        View row = row(main, shownName);
        row.findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        row.findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        row.findViewById(R.id.edit_iv).performClick();
        MainScreen.settle();
    }

    /** Puts the layer in edit mode, then taps its edit button: the layer's editor panel. */
    public static Fragment openEditor(MainActivity main, String shownName) {
        editLayer(main, shownName);
        ((SpeedDialView) main.findViewById(R.id.fab_layout_edit)).getMainFab().performClick();
        MainScreen.settle();
        return panel(main);
    }

    /** Centres the map on the place, close up, and taps it there. */
    public static void tapAt(MainActivity main, LatLng at) {
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 17));
        MainScreen.settle();
        main.mMapFragment.mapView.getMap().tap(at);
        MainScreen.settle();
    }

    /** The layer list's row of the layer shown under the given name. */
    public static View row(MainActivity main, String shownName) {
        RecyclerView list = main.findViewById(R.id.layer_control);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_layer_name)).getText().toString().equals(shownName)) {
                return row;
            }
        }
        throw new AssertionError("no layer row " + shownName);
    }

    /** The highest feature id of the table: the row stored last. */
    public static long lastId(FeatureDao dao) {
        long last = 0;
        try (FeatureCursor cursor = dao.queryForAll()) {
            while (cursor.moveToNext()) {
                last = Math.max(last, cursor.getId());
            }
        }
        return last;
    }

    /** Opens the create button's speed dial and taps the item with the given id. */
    public static void create(MainActivity main, int itemId) {
        SpeedDialView dial = main.findViewById(R.id.fab_layout_create);
        dial.open();
        if (!tap(dial, itemId)) {
            throw new AssertionError("no speed dial item");
        }
        MainScreen.settle();
    }

    private static boolean tap(View view, int itemId) {
        if (view instanceof FabWithLabelView && ((FabWithLabelView) view).getSpeedDialActionItem().getId() == itemId) {
            ((FabWithLabelView) view).getFab().performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), itemId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger put down on the draw overlay at a screen point, and lifted. */
    public static void touch(MainActivity main, float x, float y) {
        View overlay = main.findViewById(R.id.draw_view);
        long now = android.os.SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        MainScreen.settle();
    }

    /** The panel open in the expander slot. */
    public static Fragment panel(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("fragment_attribute");
    }

    /** Waits until the open form's fields, rules and values, which load in the background, are in. */
    public static void formLoaded(MainActivity main) {
        ProjectSteps.waitFor(() -> !(panel(main) instanceof PicklistFragment)
                || !((DataEntryPresenter<?>) ((PicklistFragment) panel(main)).getPresenter()).entryWrappers.isEmpty());
        MainScreen.settle();
    }

    /**
     * The form's save bar once the form takes a press: its fields load in the background and its
     * buttons are enabled when its sheet has opened (a press before that does nothing).
     */
    public static View finishBar(View form) {
        View bar = form.findViewById(R.id.save_item);
        ProjectSteps.waitFor(() -> bar.findViewById(R.id.right_button).isEnabled());
        return bar;
    }

    /** Presses a button of the open panel's finish bar. */
    public static void press(MainActivity main, int buttonId) {
        panel(main).requireView().findViewById(buttonId).performClick();
        MainScreen.settle();
    }

    /** The number the open panel shows in the given text view, its unit left off. */
    public static double shown(MainActivity main, int viewId) {
        String text = ((TextView) panel(main).requireView().findViewById(viewId)).getText().toString();
        return Double.parseDouble(text.substring(0, text.indexOf(' ')));
    }
}
