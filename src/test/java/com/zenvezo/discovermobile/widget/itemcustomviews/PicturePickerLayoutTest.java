/*
 * Tests the picture picker in a point's form on the main map screen. Two tests take a camera
 * picture, one on a new point and one on stored point 2. After saving, each checks that the
 * point's photo field names the row in the project's Photos table and that the row holds image
 * bytes. The camera is played by reading the output URI from the capture intent, serving a
 * generated JPEG there, and returning RESULT_OK. A third test follows the gallery button through a
 * storage permission request to the intent it starts.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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

    /** "Take photo" starts the camera; its picture shows in the form and is stored with the point. */
    @Test
    public void aCameraPictureIsStoredWithThePoint() throws IOException {
        // With camera and both storage permissions granted, permission checks made through the
        // application pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = PointForm.open();
        View form = PointForm.view(main);
        // The expected stored name follows this value: site_id "ST102" gives "Photos/ST102.jpg".
        PointForm.field(form, "site_id").setText("ST102");

        takePhoto(main);

        assertEquals(View.VISIBLE, form.findViewById(R.id.captured_image_layout).getVisibility());
        PointForm.save(main);
        // The photo field is read from the most recently stored row, the one this save wrote.
        assertStored((String) PointForm.lastRow().getValue("photo"), "Photos/ST102.jpg");
    }

    /** On a stored point, a camera picture taken in its form is stored by Update. */
    @Test
    public void aCameraPictureIsStoredByAStoredPointsUpdate() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No site_id is typed here, and the name expected below is "Photos/ST002.jpg" for the
        // point with id 2.
        MainActivity main = PointForm.openStored(2);

        takePhoto(main);
        PointForm.save(main);
        // Read back by id, so the check is on the updated point itself and not on a new row.
        assertStored((String) PointForm.structures().queryForIdRow(2).getValue("photo"), "Photos/ST002.jpg");
    }

    /**
     * "From gallery" where storage reads as not mounted: the storage permission is asked for,
     * and once the system answers that it is granted the gallery opens.
     */
    @Test
    public void fromGalleryOpensTheGalleryOnceStorageIsGranted() {
        // Camera is not granted here, only storage, since only the gallery button is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = PointForm.open();

        PointForm.view(main).findViewById(R.id.add_from_gallery_text).performClick();
        MainScreen.settle();
        // The request the activity made is read back so the reply carries its own request code and
        // permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Each 0 is PackageManager.PERMISSION_GRANTED, so the activity is handed a grant, playing
        // the system's reply.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        MainScreen.settle();

        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery's request code, unlike the camera's 1888 checked in takePhoto.
        assertEquals(1900, gallery.requestCode);
    }

    /** "Take photo" starts the camera, which writes its picture. */
    private static void takePhoto(MainActivity main) throws IOException {
        PointForm.view(main).findViewById(R.id.take_photo_text).performClick();
        MainScreen.settle();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1888, camera.requestCode);
        // The camera writes its picture to this URI, so the app must read it from here.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(main.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(jpeg()));
        // Data is null because the capture intent supplied EXTRA_OUTPUT, so the picture is at that
        // URI.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        MainScreen.settle();
    }

    /** The point's photo field names the one stored photo, which holds the picture. */
    private static void assertStored(String stored, String name) {
        GeoPackage project = GeoPackageFactory.getManager(RuntimeEnvironment.getApplication()).open("Demo_Project");
        // length(Data) is the stored blob's size in bytes. Try-with-resources closes the cursor
        // even when an assertion fails.
        try (Cursor photos = project.getConnection().getDb().rawQuery("SELECT Name, length(Data) FROM Photos", null)) {
            // Fails when the Photos table has no row at all.
            assertTrue(photos.moveToFirst());
            assertEquals(stored, photos.getString(0));
            // Comparing the row's name first and then the expected name ties all three together:
            // field, stored row and expected path.
            assertEquals(name, stored);
            assertTrue(photos.getLong(1) > 0);
        }
    }

    /** A small JPEG, as the camera writes it. */
    static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // One pixel differs from black, so the image has content to encode.
        image.setRGB(10, 10, 0xFF3366);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
