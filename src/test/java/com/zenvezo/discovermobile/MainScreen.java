package com.zenvezo.discovermobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * For tests of the map screen's jobs: opens the demo project from the landing page, as a user
 * does, and starts the screen the app goes to.
 */
public final class MainScreen {

    /** The lifecycle of the map screen opened last, for a test that pauses or rebuilds it. */
    public static ActivityController<MainActivity> controller;

    private MainScreen() {
    }

    /** The landing page's demo button, then the main map screen with the demo project's layers. */
    public static MainActivity openDemoProject() {
        LandingPageActivity landing = freshLandingPage();
        landing.findViewById(R.id.demo_project).performClick();
        controller = Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup();
        MainActivity main = controller.get();
        settle();
        return main;
    }

    /**
     * The landing page's import of a project file, opened when asked, then the main map screen
     * with its layers.
     */
    public static MainActivity openImportedProject(java.io.File file) {
        LandingPageActivity landing = freshLandingPage();
        ProjectSteps.importProject(landing, file).findViewById(android.R.id.button1).performClick();
        controller = Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup();
        MainActivity main = controller.get();
        settle();
        return main;
    }

    private static LandingPageActivity freshLandingPage() {
        // The app keeps the store of shown layers and the tooltip queue in statics, as one process
        // would; each test's application gets its own.
        app.geopackage.mapping.schema.LayerStore.instance = null;
        app.tooltip.TooltipManager.currentTooltip = null;
        app.tooltip.TooltipManager.queue.clear();
        return Robolectric.buildActivity(LandingPageActivity.class).setup().get();
    }

    /** Runs the main looper's due work while background tasks post their results. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Takes the action, then presses the positive button of the dialog it brings, as a user
     * answering it: a showing dialog other than the one shown last before the action.
     */
    public static void answerDialog(Runnable action) {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        ProjectSteps.nextDialog(before).findViewById(android.R.id.button1).performClick();
        settle();
    }
}
