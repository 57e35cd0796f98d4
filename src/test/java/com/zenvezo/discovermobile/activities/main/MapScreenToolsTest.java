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
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.map.ScaleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.geopackage.query.SharedPreferencesSettings;
import app.map.GpsMarkerController;
import app.ui.menu.MenuDisabledFragment;

/**
 * The toolbar tools and indicators of the map screen with the demo project open.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenToolsTest {

    private static SharedPreferences projectPreferences(MainActivity main) {
        return ((SharedPreferencesSettings) main.mainPresenter.useCaseFactory.loaderModule.project).preferences;
    }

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
        assertEquals(3, main.mMapFragment.googleMap.getMapType());
    }

    @Test
    public void infoButtonOpensTheCoordinatePanel() {
        MainActivity main = MainScreen.openDemoProject();
        click(main, R.id.info_panel_toggle);
        assertEquals(View.VISIBLE, main.findViewById(R.id.info_panel_container).getVisibility());
        ViewPager2 pager = main.findViewById(R.id.info_panel_pager);
        assertTrue(pager.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) main.findViewById(R.id.info_panel_title)).getText().length() > 0);
        click(main, R.id.info_panel_toggle);
        assertEquals(View.GONE, main.findViewById(R.id.info_panel_container).getVisibility());
    }

    @Test
    public void batteryIndicatorShowsTheLevelWhenSwitchedOn() {
        ActivityController<MainActivity> controller = DemoMapScreen.open();
        MainActivity main = controller.get();
        projectPreferences(main).edit().putBoolean("battery_visibility", true).commit();
        controller.pause().resume();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        MainScreen.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.battery_layout).getVisibility());
        assertEquals("42%", ((TextView) main.findViewById(R.id.battery_percentage)).getText().toString());
    }

    @Test
    public void scaleBarShowsWhenSwitchedOn() {
        ActivityController<MainActivity> controller = DemoMapScreen.open();
        MainActivity main = controller.get();
        projectPreferences(main).edit().putBoolean("scale_bar", true).commit();
        controller.pause().resume();
        MainScreen.settle();
        ScaleBar bar = main.findViewById(R.id.scale_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getLabel().length() > 0);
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
        shadowOf(locationManager).simulateLocation(here);
        click(main, R.id.location_toggle);
        shadowOf(locationManager).simulateLocation(here);
        MainScreen.settle();
        assertEquals(-31.95, GpsMarkerController.marker.getPosition().latitude, 1e-6);
        assertEquals(115.86, GpsMarkerController.marker.getPosition().longitude, 1e-6);
        click(main, R.id.location_toggle);
        assertFalse(GpsMarkerController.active);
    }

    @Test
    public void menuButtonOpensTheDemoProjectsMenu() {
        MainActivity main = MainScreen.openDemoProject();
        click(main, R.id.menu_button);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("bottom_menu") instanceof MenuDisabledFragment);
        assertTrue(main.isMenuOpen);
    }
}
