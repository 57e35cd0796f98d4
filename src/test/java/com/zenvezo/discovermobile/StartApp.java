package com.zenvezo.discovermobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * Starts the app the way Android does, with Robolectric as the host: the application from the
 * manifest, then the manifest's launcher activity, then each activity the app starts. On each
 * screen it writes a screenshot (PNG) and the visible texts to target/screens, and answers a shown
 * dialog with its positive button, as a user would. Given a project file, it imports it through
 * the landing page's import button and the picker's result.
 *
 * <pre>mvn -q test-compile exec:java -Dexec.mainClass=com.zenvezo.discovermobile.StartApp \
 *     -Dexec.classpathScope=test [-Dexec.args=path/to/project.gpkg]</pre>
 *
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    private static final int MAX_STEPS = 12;

    private final File screens = new File(System.getProperty("start.screens", "target/screens"));
    private final String project = System.getProperty("start.project", "");
    private int step;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String arch = System.getProperty("os.arch");
        // The native graphics libraries Robolectric ships are for x86_64; elsewhere the screens
        // are laid out but not painted, and the texts are still written.
        if (arch.equals("amd64") || arch.equals("x86_64")) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        if (args.length > 0) {
            System.setProperty("start.project", new File(args[0]).getAbsolutePath());
        }
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        Activity activity = launch(launcher);
        boolean imported = project.isEmpty();
        boolean layersShown = false;
        Dialog answered = null;
        while (step < MAX_STEPS) {
            settle();
            Intent next = shadowOf(application).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            } else if (dialog != null && dialog.isShowing() && dialog != answered) {
                capture(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                answered = dialog;
                View positive = dialog.findViewById(android.R.id.button1);
                if (positive == null || !positive.isShown()) {
                    dialog.dismiss();
                } else {
                    positive.performClick();
                }
            } else if (!layersShown && activity.getClass().getSimpleName().equals("MainActivity")) {
                layersShown = true;
                // The project's layers are off until turned on in the layer drawer, one by one.
                androidx.recyclerview.widget.RecyclerView layers = activity.findViewById(R.id.layer_control);
                for (int i = 0; i < layers.getChildCount(); i++) {
                    layers.getChildAt(i).findViewById(R.id.iv_layer_visibility).performClick();
                    settle();
                }
                capture("MainActivity-layers-on", activity.getWindow().getDecorView());
            } else if (!imported && activity.getClass().getSimpleName().equals("LandingPageActivity")) {
                imported = true;
                activity.findViewById(R.id.import_project).performClick();
                settle();
                Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
                shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(project))));
            } else {
                break;
            }
        }
    }

    private Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        capture(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Runs the main looper's due work, waiting for background tasks to post their results. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private void capture(String name, View root) throws IOException {
        step++;
        String base = String.format("%02d-%s", step, name);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 2340;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(screens, base + ".txt"), StandardCharsets.UTF_8)) {
            writeTexts(root, texts);
        }
        System.out.println("screen " + base);
    }

    private static void writeTexts(View view, PrintWriter texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), texts);
            }
        }
    }
}
