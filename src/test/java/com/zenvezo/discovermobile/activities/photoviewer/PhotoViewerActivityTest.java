/*
 * Opens the point form on the map screen and picks a picture from the gallery. The picked content
 * URI is backed by a generated JPEG registered with the content resolver. Tapping the captured
 * image must start PhotoViewerActivity, which shows the picture as a bitmap. A fresh
 * ThumbnailCache is set before each test, because the app keeps the cache in a static.
 */
package com.zenvezo.discovermobile.activities.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.map.util.PointForm;
import app.thumbnail.ThumbnailCache;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerActivityTest {

    /** The app keeps its thumbnail cache in a static; this test's application gets its own. */
    @Before
    public void ownThumbnailCache() {
        // Replaces the static instance, so no cache built for an earlier test's application is
        // used here.
        ThumbnailCache.instance = new ThumbnailCache(RuntimeEnvironment.getApplication(), null);
    }

    /** Map mode: a picture picked from the gallery, tapped in the form, opens full-screen. */
    @Test
    public void aTappedPictureOpensFullScreen() throws IOException {
        // Reports external storage as mounted for the gallery path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = PointForm.open();
        View form = PointForm.view(main);
        form.findViewById(R.id.add_from_gallery_text).performClick();
        MainScreen.settle();
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // 1900 is the request code the form's gallery pick is expected to use; the result below is
        // delivered with the same intent.
        assertEquals(1900, gallery.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Opening the picked URI through the content resolver now yields the JPEG bytes built by
        // jpeg().
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        // receiveResult delivers RESULT_OK and the URI to the activity's result handling, as the
        // gallery would.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        MainScreen.settle();

        form.findViewById(R.id.captured_image).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        PhotoViewerActivity full = Robolectric.buildActivity(PhotoViewerActivity.class, viewer).setup().get();
        MainScreen.settle();

        PhotoView photo = full.findViewById(R.id.photo_view);
        // A BitmapDrawable with a non-null bitmap shows that the picture was decoded and shown,
        // not only that the screen opened.
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    /**
     * Encodes a 64 by 48 all-black RGB image as JPEG in memory with the JVM's ImageIO, so the test
     * needs no image file.
     */
    private static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
