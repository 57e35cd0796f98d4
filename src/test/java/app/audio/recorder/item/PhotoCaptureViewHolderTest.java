/*
 * Checks that a photo field in a new row's form hands off to the camera and that the returned
 * picture is shown and saved with the row. The test grants the permissions, opens the form through
 * TableForm with a core_photo column ruled "Photo", and clicks take-photo. It then finds the
 * capture intent, serves a generated JPEG at the intent's output Uri through the shadow content
 * resolver, and returns RESULT_OK. Last, it saves the row and matches the row's column against the
 * Photos table. The before and after hooks empty the static media registries, so no pending
 * request crosses into another test.
 */
package app.audio.recorder.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoCaptureViewHolderTest {

    /**
     * Kept as a field so the after hook can tear the screen down; it stays null if a test fails
     * before opening the form.
     */
    private ActivityController<SyleMexMainActivity> controller;

    @Before
    public void noPendingMedia() {
        TableForm.clearMediaRegistries();
    }

    @After
    public void closeTableMode() {
        // The check is needed because a test can fail before openNewRow assigns the controller.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TableForm.clearMediaRegistries();
    }

    /** "Take photo" in a new row's form starts the camera; its picture shows and is stored with the row. */
    @Test
    public void aCameraPictureIsStoredWithTheRow() throws IOException {
        // Granted before the click, so the test never has to answer a permission request for the
        // camera or storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = TableForm.openNewRow("core_photo", "Photo");
        SyleMexMainActivity activity = controller.get();
        View form = TableForm.row(activity, PhotoCaptureViewHolder.class).itemView;

        form.findViewById(R.id.take_photo_text).performClick();
        MainScreen.settle();
        // Passes over starts for other actions that earlier tests left queued, and fails if no
        // image-capture intent was started.
        ShadowActivity.IntentForResult camera = TableForm.startedFor(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        // The Uri the app gave the camera app to write into; the picture is read back from here,
        // not from the result data.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Without this stream, reading the output Uri would find no bytes, so nothing would be
        // stored.
        shadowOf(activity.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(jpeg()));
        // The result data is null because the picture travels through the output Uri.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        MainScreen.settle();
        // Looked up again because the list may have bound a new holder after the result.
        form = TableForm.row(activity, PhotoCaptureViewHolder.class).itemView;

        assertEquals(View.VISIBLE, form.findViewById(R.id.captured_image_layout).getVisibility());
        // Counted before the save so the wait below can tell when the new row has been written.
        int stored = TableForm.project().getConnection().count("sample_register");
        activity.findViewById(R.id.right_button).performClick();
        ProjectSteps.waitFor(() -> TableForm.project().getConnection().count("sample_register") != stored);
        MainScreen.settle();

        try (Cursor rows = TableForm.project().getConnection().getDb()
                .rawQuery("SELECT core_photo FROM sample_register ORDER BY rowid DESC LIMIT 1", null);
             Cursor photos = TableForm.project().getConnection().getDb()
                .rawQuery("SELECT Name, length(Data) FROM Photos", null)) {
            assertTrue(rows.moveToFirst());
            assertTrue(photos.moveToFirst());
            // The row's column holds the photo's Name, which links the row to its Photos entry.
            assertEquals(rows.getString(0), photos.getString(0));
            assertTrue(photos.getLong(1) > 0);
        }
    }

    /**
     * Builds a real, decodable JPEG by encoding a 64 by 48 RGB image (all black, since its pixels
     * are zero) with ImageIO.
     */
    private static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
