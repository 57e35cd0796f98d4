package com.zenvezo.discovermobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.activities.splash.SplashActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import app.map.MapDrawController;
import app.map.layer.GeofenceLayer;
import app.map.layer.LineLayer;
import app.map.layer.PointFeatureLayer;
import app.map.layer.PolygonFeatureLayer;

/** The start path: application, launcher, the splash screen's checks, the landing page. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void launcherWithNoProjectReachesTheLandingPage() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof DiscoverApplication);
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(splash.splashPresenter);
        // The expiry check runs as written; its warning is answered as a user would.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        if (warning != null && warning.isShowing()) {
            warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, next).setup().get();
        assertTrue(landing.findViewById(R.id.open_project).hasOnClickListeners());
        assertTrue(landing.findViewById(R.id.demo_project).hasOnClickListeners());
    }

    @Test
    public void demoProjectOpensTheMapScreenAndItsLayersAreDrawnWhenTurnedOn() {
        MainActivity main = MainScreen.openDemoProject();
        assertEquals("Demo_Project", ((TextView) main.findViewById(R.id.project_name)).getText().toString());

        RecyclerView layerList = main.findViewById(R.id.layer_control);
        assertEquals(6, layerList.getAdapter().getItemCount());
        for (int i = 0; i < layerList.getChildCount(); i++) {
            layerList.getChildAt(i).findViewById(R.id.iv_layer_visibility).performClick();
            MainScreen.settle();
        }

        Map<String, ?> drawn = ((MapDrawController) main.mMapFragment.drawController).layersHandler.layers;
        assertEquals(6, drawn.size());
        assertTrue(drawn.get("structures_clipped") instanceof PointFeatureLayer);
        assertTrue(drawn.get("faults_clipped") instanceof LineLayer);
        assertTrue(drawn.get("outcrops_clipped") instanceof PolygonFeatureLayer);
        assertTrue(drawn.get("geofence_clipped") instanceof GeofenceLayer);
        // Each feature is drawn once: the demo's 4 points, 3 lines (faults and tracks) and 3
        // polygons (outcrops and the survey area); hiding the faults takes their lines away.
        MapFragment map = main.mMapFragment;
        assertEquals(4, map.markerLayerIds.size());
        assertEquals(3, map.polylineFeatures.size());
        assertEquals(3, map.polygonFeatures.size());
        app.map.DrawSteps.row(main, "faults").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        assertEquals(1, map.polylineFeatures.size());
    }
}
