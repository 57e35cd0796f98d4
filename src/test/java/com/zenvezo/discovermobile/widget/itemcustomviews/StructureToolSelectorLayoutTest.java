/*
 * Robolectric tests that drive a point form's structure tool row and check where the tool's
 * reading ends up. The `reading` helper gives the device sensors, clicks the row, checks which
 * activity the click started for a result, and returns a `StructureValues` reading as a
 * `RESULT_OK` result. The first test reads the dip and dip direction text fields of a new form.
 * The second test opens stored point 2, saves it, and reads the two columns back from the
 * structures table.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity;

import app.map.util.PointForm;
import app.tools.StructureValues;
import mil.nga.geopackage.features.user.FeatureRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class StructureToolSelectorLayoutTest {

    /** The form's structure tool row opens the tool, and the tool's reading fills dip and dip direction. */
    @Test
    public void theToolsReadingFillsTheStructureFields() {
        MainActivity main = PointForm.open();
        View form = PointForm.view(main);

        // The helper takes dip direction first and dip second, so 212 should land in
        // `dip_direction` and 47 in `dip`.
        reading(main, 212, 47);

        // The integer reading is shown as a double, so 47 appears as "47.0" and 212 as "212.0".
        assertEquals("47.0", PointForm.field(form, "dip").getText().toString());
        assertEquals("212.0", PointForm.field(form, "dip_direction").getText().toString());
    }

    /** On a stored point, the tool's reading written into its form is what Update stores. */
    @Test
    public void theToolsReadingIsStoredByAStoredPointsUpdate() {
        // The form is opened for the stored feature with id 2, and the query below reads that same
        // id back.
        MainActivity main = PointForm.openStored(2);

        reading(main, 140, 31);
        // Saving writes the form into the row; the assertions after it read the table, not the
        // view.
        PointForm.save(main);

        FeatureRow row = PointForm.structures().queryForIdRow(2);
        // The column value is read as a generic `Number` and compared as a double with a small
        // tolerance, so 31 and 31.0 both pass.
        assertEquals(31.0, ((Number) row.getValue("dip")).doubleValue(), 1e-9);
        assertEquals(140.0, ((Number) row.getValue("dip_direction")).doubleValue(), 1e-9);
    }

    /** The form's structure tool row, the tool started on a device with its sensors, and its reading. */
    private static void reading(MainActivity main, int dipDirection, int dip) {
        // The accelerometer and compass features and a rotation-vector sensor are registered
        // before the click, so the tool is started on a device that has its sensors.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        shadowOf((SensorManager) main.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        PointForm.view(main).findViewById(R.id.structure_tool).performClick();
        MainScreen.settle();

        // The click must have started `StructureToolActivity` for a result under request code
        // 1003; Robolectric's `receiveResult` finds that request code again from the same intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(StructureToolActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1003, started.requestCode);
        // The reading is built from the two integers and sent under the extra key the form reads.
        Intent reading = new Intent().putExtra("STRUCTURE_TOOL_VALUES", new StructureValues(dipDirection, dip));
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, reading);
        // Settling again lets the result reach the form before the caller's assertions run.
        MainScreen.settle();
    }
}
