package com.zenvezo.discovermobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * For tests of the map screen's jobs: opens the demo project from the landing page, as a user
 * does, and starts the screen the app goes to.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** The landing page's demo button, then the main map screen with the demo project's layers. */
    public static MainActivity openDemoProject() {
        LandingPageActivity landing = freshLandingPage();
        landing.findViewById(R.id.demo_project).performClick();
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ProjectSteps.nextStarted()).setup().get();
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

    /** Presses the positive button of the dialog shown last, as a user answering it. */
    public static void answerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Background work may still be on its way to the dialog.
        for (int i = 0; i < 10 && (dialog == null || !dialog.isShowing()); i++) {
            settle();
            dialog = ShadowDialog.getLatestDialog();
        }
        View positive = dialog.findViewById(android.R.id.button1);
        positive.performClick();
        settle();
    }
}
