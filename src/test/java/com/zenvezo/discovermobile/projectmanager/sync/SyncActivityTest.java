package com.zenvezo.discovermobile.projectmanager.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;

import mil.nga.geopackage.GeoPackageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The landing page's sync button opens the sync screen, whose server lists and hands out projects. */
@RunWith(RobolectricTestRunner.class)
public class SyncActivityTest {

    @Test
    public void syncScreenServesTheProjectsOverHttp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The copy is stored as "Outcrops" in the databases folder, yet it is listed by the name
        // stored inside the file.
        File project = app.getDatabasePath("Outcrops");
        project.getParentFile().mkdirs();
        Files.copy(ProjectSteps.projectFile("Outcrops.gpkg").toPath(), project.toPath());

        ActivityController<SyncActivity> screen = openSyncScreen();
        try {
            // The file's project is listed under the name stored inside it.
            assertEquals("Demo_Project", new String(get("/projects"), StandardCharsets.UTF_8));
            // The download is checked only by comparing its byte count with the copied file's
            // length.
            assertEquals(project.length(), get("/projects$Demo_Project").length);
        } finally {
            screen.pause();
        }
    }

    /**
     * A project sent from another device is stored; one whose sending breaks off before its end
     * is answered with an error, not as uploaded.
     */
    @Test
    public void anUploadIsStoredAndOneThatBreaksOffIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SyncActivity> screen = openSyncScreen();
        try {
            byte[] project = Files.readAllBytes(ProjectSteps.projectFile("Outcrops.gpkg").toPath());
            String head = "--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"Sent.gpkg\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n";
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            whole.write(head.getBytes(StandardCharsets.UTF_8));
            whole.write(project);
            whole.write("\r\n--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
            // The multipart body wraps the file between the XyZ boundary lines. A full upload must
            // get status 200 and must then open through the GeoPackage manager as "Sent", with its
            // structures_clipped table.
            assertTrue(post("Sent.gpkg", whole.toByteArray(), whole.size()).startsWith("HTTP/1.1 200"));
            assertTrue(GeoPackageFactory.getManager(app).open("Sent").getFeatureTables().contains("structures_clipped"));

            // Keeps the head and only the first 2000 bytes of the file, while post still announces
            // the full length. The server therefore sees the body end early and must answer 500.
            // The head is ASCII, so its char length equals its byte count.
            byte[] cut = Arrays.copyOf(whole.toByteArray(), head.length() + 2000);
            assertTrue(post("Cut.gpkg", cut, whole.size()).startsWith("HTTP/1.1 500"));
        } finally {
            screen.pause();
        }
    }

    /** The landing page's sync button, then the sync screen it starts. */
    private static ActivityController<SyncActivity> openSyncScreen() {
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.findViewById(R.id.sync_project).performClick();
        // The click only asks to start the activity; Robolectric records that intent, which is
        // then used to build and set up SyncActivity.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SyncActivity.class, sync).setup();
    }

    /** Sends the body, announced at the given length, then stops sending; returns the status line. */
    private static String post(String fileName, byte[] body, int announced) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", 8084)) {
            socket.setSoTimeout(60_000);
            OutputStream out = socket.getOutputStream();
            // The headers are written by hand so the announced Content-Length can be larger than
            // what is actually sent.
            out.write(("POST / HTTP/1.1\r\nHost: 127.0.0.1\r\nfilename: " + fileName
                    + "\r\nContent-Type: multipart/form-data; boundary=XyZ\r\nContent-Length: " + announced
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
            // Shutting down output marks the end of sending while the socket stays open to read
            // the reply; the 60 s timeout bounds the wait.
            socket.shutdownOutput();
            // Only the first line of the reply, the status line, is read.
            return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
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
