/*
 * Checks that a compass accuracy drop in the structure tool opens the calibration screen and that
 * the screen reports success once accuracy is high. Three sensors are registered on Robolectric's
 * shadow sensor manager so the activities can find them. Accuracy changes are then pushed straight
 * into every registered listener. Between the two changes, the calibration activity is built from
 * the intent the tool started, so both screens' listeners receive the high reading.
 */
package com.zenvezo.discovermobile.structuretools.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.zenvezo.discovermobile.structuretools.R;
import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;

import app.tools.fragment.Accuracy;

/** A drop in compass accuracy opens the calibration screen, which confirms calibration. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationActivityTest {

    @Test
    public void lowAccuracyPromptsCalibrationUntilHigh() {
        // The application's own sensor manager is used so that the activities, which ask the same
        // application for it, see the sensors added below.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // Kept in a variable because both accuracy changes are reported for this exact sensor
        // object.
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowSensors.addSensor(magnetometer);
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));

        // setup() runs create, start and resume, so the tool registers its sensor listeners here.
        StructureToolActivity tool = Robolectric.buildActivity(StructureToolActivity.class).setup().get();
        // Runs work posted to the main looper, so any listener registered from a posted task is in
        // place before accuracy changes.
        shadowOf(Looper.getMainLooper()).idle();
        // Iterating a copy lets a listener register or unregister during the callback without
        // disturbing the loop.
        for (SensorEventListener listener : new ArrayList<>(shadowSensors.getListeners())) {
            listener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        }

        Intent prompt = shadowOf(tool).getNextStartedActivity();
        assertEquals(CalibrationActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(Accuracy.LOW, prompt.getSerializableExtra("COMPASS_ACCURACY"));

        // Built from the prompt intent so the screen receives the COMPASS_ACCURACY extra, which it
        // shows as "Low".
        CalibrationActivity calibration = Robolectric.buildActivity(CalibrationActivity.class, prompt).setup().get();
        TextView status = calibration.findViewById(R.id.calibration_status_value);
        assertEquals("Low", status.getText().toString());

        // The listener list now also holds the calibration screen's listeners, which is what lets
        // its status change.
        for (SensorEventListener listener : new ArrayList<>(shadowSensors.getListeners())) {
            listener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        assertEquals("High", status.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(calibration.getString(R.string.calibrated_successfully),
                shadowOf(dialog).getMessage().toString());
    }
}
