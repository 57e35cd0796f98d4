/*
 * Drives the location-search tool on the demo project's main screen. The first test shows the
 * structures layer and fills the layer, field and value inputs. It submits with the Done editor
 * action, taps the single result, and checks the camera target and that the search fragment is
 * gone. The second test feeds raw values straight to the presenter to check their sort. Each UI
 * step is followed by MainScreen.settle() so pending work has run before the next view is read.
 */
package app.location.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.form.input.AutocompleteInputField;
import app.form.input.TextInputField;

import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The location-search tool finds a feature of a shown layer by a field's value, and a tap on
 * the result takes the map there. A phone-sized screen, so the map keeps its height below the
 * search panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class LocationSearchFragmentTest {

    @Test
    public void aValueSearchedInAFieldListsTheFeatureAndItsTapMovesTheMapThere() {
        MainActivity main = MainScreen.openDemoProject();
        // The layer must be shown before it can be searched; turnOn fails the test if no laid-out
        // row has that name.
        turnOn(main, "structures");
        main.findViewById(R.id.location_search_tool).performClick();
        MainScreen.settle();
        LocationSearchFragment search = (LocationSearchFragment) main.getSupportFragmentManager()
                .findFragmentByTag("fragment_location_search_tool");

        type(((TextInputField) search.findCachedView(R.id.location_search_layer_name)).getEditTextView(), "structures");
        type(((TextInputField) search.findCachedView(R.id.location_search_field_name)).getEditTextView(), "lithology");
        LinearLayout form = (LinearLayout) search.findCachedView(R.id.location_search_layout);
        // The value input is not found by id but taken from the form at the fragment's
        // insertIndex.
        EditText value = ((AutocompleteInputField) form.getChildAt(search.insertIndex)).getEditTextView();
        value.setText("Slate");
        // Sending IME_ACTION_DONE starts the search, as the keyboard's Done key would.
        value.onEditorAction(EditorInfo.IME_ACTION_DONE);
        MainScreen.settle();

        RecyclerView results = (RecyclerView) search.findCachedView(R.id.search_results_recycler_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Exactly one feature of the layer has lithology Slate, so the adapter holds one row.
        assertEquals(1, results.getAdapter().getItemCount());
        TextView found = results.getChildAt(0).findViewById(R.id.tv_search_result);
        assertEquals("Slate", found.getText().toString());

        found.performClick();
        MainScreen.settle();

        // Feature 2 of structures_clipped, the one slate, lies at 144.216329 E, 37.060844 S.
        LatLng target = main.mapFragment.map.getCameraPosition().target;
        assertEquals(-37.060844, target.latitude, 1e-6);
        assertEquals(144.216329, target.longitude, 1e-6);
        // The tap on a result also removes the search fragment, so its tag no longer resolves.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("fragment_location_search_tool"));
    }

    /** A field's values are listed in number order whether or not they have a decimal part. */
    @Test
    public void decimalAndWholeValuesAreListedInNumberOrder() {
        MainActivity main = MainScreen.openDemoProject();
        main.findViewById(R.id.location_search_tool).performClick();
        MainScreen.settle();
        LocationSearchFragment search = (LocationSearchFragment) main.getSupportFragmentManager()
                .findFragmentByTag("fragment_location_search_tool");
        LocationSearchPresenterImpl presenter = (LocationSearchPresenterImpl) search.locationSearchPresenter;

        // Whole and decimal values, out of order: sorted as text they would come out 10.5, 12,
        // 2.25, 9; in number order they are 2.25, 9, 10.5, 12.
        presenter.updateResults("", java.util.Arrays.asList("9", "10.5", "2.25", "12"));

        // The first entry of lookupValues is left out of the check; only the entries after it must
        // be in number order.
        assertEquals(java.util.Arrays.asList("2.25", "9", "10.5", "12"),
                presenter.lookupValues.subList(1, presenter.lookupValues.size()));
    }

    /**
     * Settling after each setText lets any work queued by the text change run before the next
     * input is filled.
     */
    private static void type(EditText input, String text) {
        input.setText(text);
        MainScreen.settle();
    }

    /** Taps the eye of the layer's row in the layer list, so the layer is shown. */
    private static void turnOn(MainActivity main, String shownName) {
        // Only rows the RecyclerView has laid out are checked, and the first whose shown name
        // matches exactly is the one tapped.
        RecyclerView list = main.findViewById(R.id.layer_control);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_layer_name)).getText().toString().equals(shownName)) {
                row.findViewById(R.id.iv_layer_visibility).performClick();
                MainScreen.settle();
                return;
            }
        }
        throw new AssertionError("no layer row " + shownName);
    }
}
