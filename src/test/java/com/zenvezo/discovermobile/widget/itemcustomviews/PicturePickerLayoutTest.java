package com.zenvezo.discovermobile.widget.itemcustomviews;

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
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.map.util.PointForm;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PicturePickerLayoutTest {

    /** A1: "Take photo" starts the camera; its picture shows in the form and is stored with the point. */
    @Test
    public void aCameraPictureIsStoredWithThePoint() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = PointForm.open();
        View form = PointForm.view(main);
        PointForm.field(form, "site_id").setText("ST102");

        form.findViewById(R.id.take_photo_text).performClick();
        MainScreen.settle();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1888, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(main.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(jpeg()));
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        MainScreen.settle();

        assertEquals(View.VISIBLE, form.findViewById(R.id.captured_image_layout).getVisibility());
        PointForm.save(main);

        String stored = (String) PointForm.lastRow().getValue("photo");
        GeoPackage project = GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project");
        try (Cursor photos = project.getConnection().getDb().rawQuery("SELECT Name, length(Data) FROM Photos", null)) {
            assertTrue(photos.moveToFirst());
            assertEquals(stored, photos.getString(0));
            assertEquals("Photos/ST102.jpg", stored);
            assertTrue(photos.getLong(1) > 0);
        }
    }

    /** A small JPEG, as the camera writes it. */
    static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xFF3366);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
