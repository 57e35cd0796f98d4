/*
 * Sets a geofence on the demo project's survey polygon through the geofence tool and checks two
 * results. Simulated GPS fixes raise the entered-area toast only inside the area. The buffer drawn
 * for the polygon takes a colour picked on its style sheet. setGeofence moves the camera to a
 * point inside the polygon before tapping the map there. Statics of MapState and
 * GpsMarkerController are reset before and after each test, since otherwise one test's geofence
 * and marker would carry into the next.
 */
package app.main.core.ui.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.location.gps.MainPresenterImpl;
import app.map.DrawSteps;
import app.map.layer.GeofenceLayer;
import app.style.layer.LayerStyleFragment;
import app.map.GpsMarkerController;
import app.map.state.MapState;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;
import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The survey polygon chosen with the geofence tool raises the enter alert when a GPS fix
 * crosses into it; its buffer is drawn in the buffer's style.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceSelectorFragmentTest {

    /** The geofence state and the my-location marker state are process-wide statics. */
    @Before
    @After
    public void resetStatics() {
        // Back to no selections, no selected area and no presenter.
        MapState.index = 0;
        MapState.count = 0;
        MapState.selections = new ArrayList<>();
        MapState.selection = null;
        MapState.presenter = null;
        // The marker is neither active nor following, and no marker object is held.
        GpsMarkerController.active = false;
        GpsMarkerController.following = false;
        GpsMarkerController.marker = null;
    }

    /** The polygon spans 144.210-144.225 E, 37.057-37.071 S. */
    private static final LatLng inside = new LatLng(-37.064, 144.2175);

    /**
     * Shown survey areas, the geofence tool, a tap on the demo's one survey polygon, then "set
     * geofence".
     */
    private static MainActivity setGeofence() {
        MainActivity main = MainScreen.openDemoProject();
        turnOn(main, "geofence");
        main.findViewById(R.id.geofence_tool).performClick();
        MainScreen.settle();
        // The selector fragment is reached through the main presenter's geofence controller rather
        // than the fragment manager.
        GeofenceSelectorFragment selector = (GeofenceSelectorFragment)
            ((MainPresenterImpl) main.mainPresenter).geofenceController.controller.getFragment();
        // Zoom 15 centred on the inside point keeps the polygon on screen, so the tap at that same
        // point lands on it.
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(inside, 15));
        MainScreen.settle();
        main.mMapFragment.mapView.getMap().tap(inside);
        MainScreen.settle();
        // The finish bar's right button sets the geofence.
        selector.requireView().findViewById(R.id.finish_item).findViewById(R.id.right_button).performClick();
        MainScreen.settle();
        return main;
    }

    @Test
    public void aFixInsideTheChosenSurveyAreaRaisesTheEnterAlert() {
        // Location permissions are granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = setGeofence();

        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before the location toggle is pressed, so that simulated fixes reach the
        // app.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main.findViewById(R.id.location_toggle).performClick();
        MainScreen.settle();
        String entered = main.getString(R.string.geofence_message_when_user_has_entered_the_survey_area);
        // The polygon's 50-unit buffer is read in the default distance unit, km: far south is outside.
        fix(locationManager, -37.8, 144.2175);
        // 37.8 S is about 0.73 degrees, roughly 81 km, south of the polygon's edge at 37.071 S,
        // beyond a 50 km buffer, so no enter toast.
        assertNotEquals(entered, ShadowToast.getTextOfLatestToast());

        // The inside point lies within the polygon, so entering raises the toast whose text is
        // compared.
        fix(locationManager, inside.latitude, inside.longitude);
        assertEquals(entered, ShadowToast.getTextOfLatestToast());
    }

    /** The buffer drawn around the chosen survey area takes the colour styled for it. */
    @Test
    public void theDrawnBufferTakesItsStyledColour() {
        MainActivity main = setGeofence();
        DrawSteps.row(main, "geofence").findViewById(R.id.layer_item_layout).performClick();
        MainScreen.settle();
        main.findViewById(R.id.style_layer).performClick();
        MainScreen.settle();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        MainScreen.settle();
        // The buffer page's first tab is its background colour.
        Fragment background = main.getSupportFragmentManager().findFragmentByTag("fragment_attribute").getChildFragmentManager()
            .getFragments().stream().filter(f -> f instanceof LayerStyleFragment).findFirst().get()
            .getChildFragmentManager().getFragments().get(0);
        background.requireView().findViewById(R.id.edit_color_button).performClick();
        MainScreen.settle();
        // The colour dialog is found by SelectColorLayout's tag, in the background page's parent
        // fragment manager.
        DialogFragment dialog = (DialogFragment) background.getParentFragmentManager().findFragmentByTag(SelectColorLayout.Companion.getTAG());
        // The fourth laid-out swatch, at index 3.
        ColorCircle swatch = ((RecyclerView) dialog.requireView().findViewById(R.id.color_picker_recycler_view)).getChildAt(3).findViewById(R.id.color_circle);
        swatch.performClick();
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        MainScreen.settle();
        main.findViewById(R.id.save_item).findViewById(R.id.left_button).performClick();
        MainScreen.settle();

        GeofenceLayer fences = (GeofenceLayer) main.getDrawController().layersHandler.layers.get("geofence_clipped");
        // valueAt(0) is the first feature's list of drawn objects; the fill is read from the first
        // object's polygon.
        int fill = fences.objectsByFeatureId.valueAt(0).get(0).polygon.getFillColor();
        // Masking with 0xFFFFFF keeps only red, green and blue, so the alpha of the drawn fill may
        // differ.
        assertEquals(swatch.getColor() & 0xFFFFFF, fill & 0xFFFFFF);
    }

    /** Taps the eye of the layer's row in the layer list, so the layer is shown. */
    private static void turnOn(MainActivity main, String shownName) {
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

    /**
     * Builds a GPS fix and injects it through the shadow LocationManager, then settles so
     * listeners have run before the toast is read.
     */
    private static void fix(LocationManager locationManager, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy, wall-clock time and elapsed-realtime time are all set so the fix carries a
        // current time and an accuracy.
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        MainScreen.settle();
    }
}
