/*
 * Drives the app's start path under Robolectric, from the launcher intent to the map screen. With
 * no project stored, the splash screen leads to the landing page; the demo project and imported
 * copies of it then open the map screen. Robolectric records started activities without creating
 * them, so each test takes the started intent and builds the next activity from it. The map tests
 * count the layers held by the draw controller and the point, line and polygon features kept by
 * the map fragment. Layers left visible in one session must come back exactly once in the next,
 * whether the app is relaunched or the project is reopened from the map menu.
 */
package com.zenvezo.discovermobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.activities.splash.SplashActivity;
import com.zenvezo.discovermobile.map.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.Set;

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
        // The application object comes from the manifest, so this checks that the manifest names
        // DiscoverApplication as the app class.
        assertTrue(application instanceof DiscoverApplication);
        // getLaunchIntentForPackage resolves the activity the manifest marks as MAIN/LAUNCHER, so
        // the next line checks that the launcher opens the splash screen.
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        // setup() runs create, start, resume and makes the splash visible, so its presenter exists
        // and its checks have already started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(splash.splashPresenter);
        // The expiry check runs as written; its warning is answered as a user would.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was shown, and the warning may not appear at all,
        // so it is clicked only when present and showing.
        if (warning != null && warning.isShowing()) {
            warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Advances the paused main looper by 200 ms, so tasks the splash posted for that window
        // run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The started intent is popped from the shadow application; the landing page is built from
        // it on the next lines.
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
        // The demo project lists 6 layers; the draw check below expects all 6 to end up drawn.
        assertEquals(6, layerList.getAdapter().getItemCount());
        // getChildCount covers only the rows laid out; settling after each click lets one layer
        // finish drawing before the next is switched on.
        for (int i = 0; i < layerList.getChildCount(); i++) {
            layerList.getChildAt(i).findViewById(R.id.iv_layer_visibility).performClick();
            MainScreen.settle();
        }

        // layersHandler.layers is keyed by the layer's table name, which the lookups below use.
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
        // With all layers on there were 3 lines; hiding faults leaves 1, so the demo holds 2 fault
        // lines and 1 track.
        assertEquals(1, map.polylineFeatures.size());
    }

    @Test
    public void layersLeftOnAreDrawnOnceWhenTheAppStartsAgain() throws Exception {
        // Clears the static LayerStore instance, so this test starts without a store held from an
        // earlier test in the same JVM.
        app.geopackage.mapping.schema.LayerStore.instance = null;
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        // android.R.id.button1 is the positive button of the dialog the import ends with; pressing
        // it starts the map screen, whose intent is taken next.
        ProjectSteps.importProject(landing, ProjectSteps.projectFile("Field.gpkg")).findViewById(android.R.id.button1).performClick();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup();
        MainScreen.settle();
        showFaultsAndOutcrops(first.get());
        // The user leaves the map screen and starts the app again from its launcher.
        first.pause().stop().destroy();
        Application application = RuntimeEnvironment.getApplication();
        // The relaunch goes through MainScreen.answerDialog, because the splash may show the same
        // warning dialog as in the first test.
        MainScreen.answerDialog(() -> Robolectric.buildActivity(SplashActivity.class,
                application.getPackageManager().getLaunchIntentForPackage(application.getPackageName())).setup());
        // A project is now stored, so the splash goes straight on to the map screen, which must
        // draw the 2 layers left on, each once.
        assertDrawnOnce(Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup().get());
    }

    @Test
    public void openingTheProjectAgainFromTheMapMenuKeepsItsLayersDrawnOnce() throws Exception {
        MainActivity main = MainScreen.openImportedProject(ProjectSteps.projectFile("Field.gpkg"));
        showFaultsAndOutcrops(main);
        openFirstProjectFromTheMapMenu(main);
        assertDrawnOnce(main);
    }

    @Test
    public void openingAnotherProjectFromTheMapMenuDrawsOnlyItsLines() throws Exception {
        // A copy of the demo with one fault less, whose faults were left on when it was open.
        File copy = ProjectSteps.projectFile("Moved.gpkg");
        // The copy is edited with plain SQLite before it is imported. Deleting the fault with id 1
        // leaves it 1 fault against the demo's 2.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("DELETE FROM faults_clipped WHERE id = ?", new Object[]{1});
        db.close();
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        ProjectSteps.importProject(landing, copy).findViewById(android.R.id.button1).performClick();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup();
        MainScreen.settle();
        app.map.DrawSteps.row(first.get(), "faults").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        first.pause().stop().destroy();
        MainActivity main = MainScreen.openDemoProject();
        app.map.DrawSteps.row(main, "faults").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        // Only faults are on in the demo, so its 2 fault lines are drawn.
        assertEquals(2, main.mMapFragment.polylineFeatures.size());

        openFirstProjectFromTheMapMenu(main);
        MainScreen.settle();
        Map<String, ?> drawn = main.getDrawController().layersHandler.layers;
        // After switching to the copy, its stored state alone decides what is shown: only faults,
        // with 1 item.
        assertEquals(Set.of("faults_clipped"), drawn.keySet());
        assertEquals(1, ((LineLayer) drawn.get("faults_clipped")).items.size());
        // 1 line rather than 3 means the demo's 2 lines were removed when the copy's fault was
        // drawn.
        assertEquals(1, main.mMapFragment.polylineFeatures.size());
    }

    /**
     * Opens the bottom menu and taps its open item, then picks row 0 of the project list dialog.
     * nextDialog(null) accepts any dialog that is showing.
     */
    private static void openFirstProjectFromTheMapMenu(MainActivity main) {
        main.findViewById(R.id.menu_button).performClick();
        MainScreen.settle();
        ((app.menu.MenuFragment) main.getSupportFragmentManager().findFragmentByTag("bottom_menu"))
                .getCachedView(R.id.menu_item_open).performClick();
        ListView projects = ((android.app.AlertDialog) ProjectSteps.nextDialog(null)).getListView();
        projects.performItemClick(projects.getChildAt(0), 0, 0);
    }

    /**
     * Each click toggles one layer's visibility, so callers must start with both layers off.
     */
    private static void showFaultsAndOutcrops(MainActivity main) {
        app.map.DrawSteps.row(main, "faults").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
        app.map.DrawSteps.row(main, "outcrops").findViewById(R.id.iv_layer_visibility).performClick();
        MainScreen.settle();
    }

    /** The two layers stored as shown are on the map, each of their 2 lines and 2 polygons once. */
    private static void assertDrawnOnce(MainActivity main) {
        MainScreen.settle();
        // Set equality also fails if any other layer is drawn. A layer drawn twice would double
        // the counts below to 4 lines and 4 polygons.
        assertEquals(Set.of("faults_clipped", "outcrops_clipped"), main.getDrawController().layersHandler.layers.keySet());
        assertEquals(2, main.mMapFragment.polylineFeatures.size());
        assertEquals(2, main.mMapFragment.polygonFeatures.size());
    }
}
