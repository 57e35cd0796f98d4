package com.zenvezo.discovermobile.projectmanager.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The landing page's sync button opens the sync screen, whose server lists and hands out projects. */
@RunWith(RobolectricTestRunner.class)
public class SyncActivityTest {

    @Test
    public void syncScreenServesTheProjectsOverHttp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File project = app.getDatabasePath("Outcrops");
        project.getParentFile().mkdirs();
        Files.copy(ProjectSteps.projectFile("Outcrops.gpkg").toPath(), project.toPath());

        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.findViewById(R.id.sync_project).performClick();
        Intent sync = shadowOf(app).getNextStartedActivity();
        ActivityController<SyncActivity> screen = Robolectric.buildActivity(SyncActivity.class, sync).setup();
        try {
            // The file's project is listed under the name stored inside it.
            assertEquals("Demo_Project", new String(get("/projects"), StandardCharsets.UTF_8));
            assertEquals(project.length(), get("/projects$Demo_Project").length);
        } finally {
            screen.pause();
        }
    }

    private static byte[] get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8084" + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
