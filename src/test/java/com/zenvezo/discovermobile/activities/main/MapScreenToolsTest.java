/*
 * Exercises the map screen's tools with the demo project open: the base map sheet, the info panel
 * fed by simulated GPS fixes, the battery indicator, the scale bar switched on through the
 * settings, the location button and the menu. Settings the screen reads on resume are written
 * either to the project's preferences directly or through SettingsActivity. The screen is then
 * taken through pause and resume using the controller DemoMapScreen keeps. Location tests grant
 * the fine and coarse permissions before opening the screen, and switch my location off again at
 * the end.
 */
package com.zenvezo.discovermobile.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.settings.SettingsActivity;
import com.zenvezo.discovermobile.map.ScaleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.geopackage.query.SharedPreferencesSettings;
import app.location.panel.InfoPanelAdapter;
import app.map.GpsMarkerController;
import app.ui.menu.MenuDisabledFragment;

/**
 * The toolbar tools and indicators of the map screen with the demo project open.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenToolsTest {

    private static SharedPreferences projectPreferences(MainActivity main) {
        // Reaches the project's own preferences through the presenter's use case factory; the cast
        // to SharedPreferencesSettings exposes the underlying SharedPreferences.
        return ((SharedPreferencesSettings) main.mainPresenter.useCaseFactory.mapPreferences.project).preferences;
    }

    /**
     * Each click is followed by a settle, so the tool's effect is in place before the test checks
     * it.
     */
    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        MainScreen.settle();
    }

    @Test
    public void mapTypeSheetSwitchesTheBaseMap() {
        MainActivity main = MainScreen.openDemoProject();
        click(main, R.id.map_type_toggle);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("fragment_map_toggle");
        sheet.requireView().findViewById(R.id.map_terrain).performClick();
        MainScreen.settle();
        // 3 is GoogleMap.MAP_TYPE_TERRAIN, the type the terrain choice must set.
        assertEquals(3, main.mMapFragment.googleMap.getMapType());
    }

    /** The panel shows the fixes' position and accuracy, and the map centre as it moves. */
    @Test
    public void infoPanelShowsTheFixesAndFollowsTheMapCentre() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = MainScreen.openDemoProject();
        click(main, R.id.location_toggle);
        click(main, R.id.info_panel_toggle);
        assertEquals(View.VISIBLE, main.findViewById(R.id.info_panel_container).getVisibility());
        assertTrue(((TextView) main.findViewById(R.id.info_panel_title)).getText().length() > 0);
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Fix i has latitude -31.95 - 0.001i, altitude 20 + i and accuracy 5 + i. The last fix (i
        // = 2) is therefore -31.952, 22 m and 7 m, as asserted below.
        for (int i = 0; i < 3; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(-31.95 - i * 0.001);
            fix.setLongitude(115.86);
            fix.setAltitude(20 + i);
            fix.setAccuracy(5f + i);
            fix.setTime(System.currentTimeMillis());
            // each settle runs the clock past the GPS interval setting (2 s)
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(fix);
            MainScreen.settle();
        }
        ViewPager2 pager = main.findViewById(R.id.info_panel_pager);
        // ViewPager2 keeps its pages in an inner RecyclerView; its child 0 is the GPS page.
        View gpsPage = ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        // Latitudes are shown with 5 decimals: -31.952 reads -31.95200.
        assertEquals("-31.95200", ((TextView) gpsPage.findViewById(R.id.second_value)).getText().toString());
        InfoPanelAdapter panel = main.infoPanelAdapter;
        // Row 0 holds the GPS fix's longitude (115.86000) and altitude (22.00m); row 2 holds its
        // accuracy, 7m.
        assertEquals("115.86000", panel.rows.get(0).firstValue);
        assertEquals("22.00m", panel.rows.get(0).thirdValue);
        assertEquals("7m", panel.rows.get(2).firstValue);
        // Row 1 follows the camera: longitude first, latitude second.
        main.mMapFragment.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-31.5, 116.25)));
        MainScreen.settle();
        assertEquals("116.25000", panel.rows.get(1).firstValue);
        assertEquals("-31.50000", panel.rows.get(1).secondValue);
        // my location off again: its state is static
        click(main, R.id.location_toggle);
    }

    @Test
    public void batteryIndicatorShowsTheLevelWhenSwitchedOn() {
        ActivityController<MainActivity> controller = DemoMapScreen.open();
        MainActivity main = controller.get();
        // commit() writes synchronously, so the value is stored before pause and resume make the
        // screen read it.
        projectPreferences(main).edit().putBoolean("battery_visibility", true).commit();
        controller.pause().resume();
        // Level 42 on a scale of 100 must read 42%; the broadcast is sent after resume, so it
        // reaches whatever the screen registered there.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        MainScreen.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.battery_layout).getVisibility());
        assertEquals("42%", ((TextView) main.findViewById(R.id.battery_percentage)).getText().toString());
    }

    /** The settings' Map group opens when tapped, and its scale bar switch shows the bar. */
    @Test
    public void scaleBarSwitchedOnInTheSettingsMapGroupShows() {
        ActivityController<MainActivity> controller = DemoMapScreen.open();
        MainActivity main = controller.get();
        click(main, R.id.menu_button);
        Fragment menu = main.getSupportFragmentManager().findFragmentByTag("bottom_menu");
        menu.requireView().findViewById(R.id.menu_item_settings).performClick();
        MainScreen.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        MainScreen.settle();
        // The group header must be enabled; tapping it expands the group so the scale bar row is
        // laid out.
        View header = settingsRow(settings, R.string.group_title_map);
        assertTrue(header.isEnabled());
        header.performClick();
        MainScreen.settle();
        settingsRow(settings, R.string.pref_title_scale_bar).performClick();
        // Finishing the settings and then pausing and resuming the map screen stands for the user
        // coming back to it.
        settings.finish();
        controller.pause().resume();
        MainScreen.settle();
        ScaleBar bar = main.findViewById(R.id.scale_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getLabel().length() > 0);
    }

    /**
     * Searches only the rows laid out, matching each row's android.R.id.title text; a missing row
     * fails the test with AssertionError.
     */
    private static View settingsRow(SettingsActivity settings, int titleId) {
        RecyclerView list = settings.mSettingsFragment.getListView();
        String title = settings.getString(titleId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(android.R.id.title);
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void locationButtonShowsMyPositionOnTheMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = MainScreen.openDemoProject();
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-31.95);
        here.setLongitude(115.86);
        here.setAccuracy(5f);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The same fix is fed once before and once after the button, so it is at hand whichever
        // way the button reads the position.
        shadowOf(locationManager).simulateLocation(here);
        click(main, R.id.location_toggle);
        shadowOf(locationManager).simulateLocation(here);
        MainScreen.settle();
        // The marker and its active flag are statics of GpsMarkerController; positions are
        // compared to within 1e-6 degrees.
        assertEquals(-31.95, GpsMarkerController.marker.getPosition().latitude, 1e-6);
        assertEquals(115.86, GpsMarkerController.marker.getPosition().longitude, 1e-6);
        click(main, R.id.location_toggle);
        assertFalse(GpsMarkerController.active);
    }

    @Test
    public void menuButtonOpensTheDemoProjectsMenu() {
        MainActivity main = MainScreen.openDemoProject();
        click(main, R.id.menu_button);
        // The demo project's menu is a MenuDisabledFragment, and the activity records that it is
        // open.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("bottom_menu") instanceof MenuDisabledFragment);
        assertTrue(main.isMenuOpen);
    }
}
