/*
 * Checks that a picture picked from the gallery for a row's photo field in table mode opens
 * full-screen when tapped. TableForm's media registries are cleared before and after each test, so
 * no pending media carries over between tests. The test plays the whole gallery round trip. The
 * pick intent is found, the content resolver serves a generated JPEG for the picked URI, and the
 * result is delivered back to the activity. The tap on the captured image must then start
 * PhotoViewerActivity, whose PhotoView must hold a bitmap.
 */
package com.zenvezo.discovermobile.sylemex_ui.activities.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.sylemex_ui.R;
import com.zenvezo.discovermobile.sylemex_ui.activities.main.SyleMexMainActivity;

import app.audio.recorder.item.PhotoCaptureViewHolder;
import app.audio.recorder.item.TableForm;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerActivityTest {

    /**
     * Set only by the test. It stays null if the test fails before opening, which is why
     * closeTableMode checks it.
     */
    private ActivityController<SyleMexMainActivity> controller;

    @Before
    public void noPendingMedia() {
        TableForm.clearMediaRegistries();
    }

    @After
    public void closeTableMode() {
        // Skipped when no activity was opened, so teardown does not throw and hide the test's own
        // failure.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TableForm.clearMediaRegistries();
    }

    /** Table mode: a picture picked for a row's photo field, tapped, opens full-screen. */
    @Test
    public void aTappedPictureOpensFullScreen() throws IOException {
        // Storage reads as mounted for the rest of the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = TableForm.openNewRow("core_photo", "Photo");
        SyleMexMainActivity activity = controller.get();
        TableForm.row(activity, PhotoCaptureViewHolder.class).itemView.findViewById(R.id.add_from_gallery_text).performClick();
        MainScreen.settle();
        // The intent that asked for the pick is needed so the result below is delivered against
        // the same request.
        ShadowActivity.IntentForResult gallery = TableForm.startedFor(activity, Intent.ACTION_PICK);
        Uri picked = Uri.parse("content://media/external/images/media/9");
        // Any read of the picked URI through this resolver now returns the generated JPEG bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        // Delivers RESULT_OK with the picked URI as data, as the gallery would on a choice.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        MainScreen.settle();

        // The photo row is looked up again once the result has been handled and the form has
        // settled.
        View row = TableForm.row(activity, PhotoCaptureViewHolder.class).itemView;
        row.findViewById(R.id.captured_image).performClick();
        // Starts of other screens that earlier tests left queued are passed over.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        // ComponentName equality compares package and class name, so only a start of
        // PhotoViewerActivity ends the loop. A null means the queue ran out.
        while (viewer != null && !new ComponentName(activity, PhotoViewerActivity.class).equals(viewer.getComponent())) {
            viewer = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(viewer);
        // Built from the intent the tap started, so the viewer gets whatever extras the tap put in
        // it.
        PhotoViewerActivity full = Robolectric.buildActivity(PhotoViewerActivity.class, viewer).setup().get();

        PhotoView photo = full.findViewById(R.id.photo_view);
        // A BitmapDrawable with a non-null bitmap shows that the picked bytes were decoded and
        // displayed.
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    /**
     * Encodes a blank 64 by 48 RGB image, all pixels zero and so black, as JPEG with ImageIO.
     */
    private static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
