package com.zenvezo.discovermobile.activities.landingpage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zenvezo.discovermobile.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the project tests share: waiting for background work, importing a project file. */
public final class ProjectSteps {

    private ProjectSteps() {
    }

    /** Runs the main looper until the condition holds (background GeoPackage work is slow). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the next activity the app starts. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a dialog other than the given one to show. */
    public static Dialog nextDialog(Dialog previous) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A copy of the demo project's GeoPackage as a file with the given name, as a user holds it. */
    public static File projectFile(String fileName) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("databases/Demo_Project.gpkg");
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }

    /**
     * The landing page's import button, the picked file handed back as the picker's result; returns
     * the dialog shown when the import ends.
     */
    public static Dialog importProject(Activity landing, File file) {
        Dialog before = ShadowDialog.getLatestDialog();
        landing.findViewById(R.id.import_project).performClick();
        Intent picker = shadowOf(landing).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(landing).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing() && d.findViewById(android.R.id.button1) != null
                    && d.findViewById(android.R.id.button1).getVisibility() == View.VISIBLE;
        });
        return ShadowDialog.getLatestDialog();
    }
}
