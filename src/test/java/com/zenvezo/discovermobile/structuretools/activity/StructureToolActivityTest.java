package com.zenvezo.discovermobile.structuretools.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import com.zenvezo.discovermobile.structuretools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;

import app.tools.StructureValues;
import app.tools.fragment.StructureToolMethod;

/** T1: the structure tool measures a plane from the sensors and hands it back to the form. */
@RunWith(RobolectricTestRunner.class)
public class StructureToolActivityTest {

    @Test
    public void captureReturnsTheMeasuredPlane() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowSensors.addSensor(accelerometer);
        shadowSensors.addSensor(magnetometer);
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));

        Intent start = new Intent(RuntimeEnvironment.getApplication(), StructureToolActivity.class)
                .putExtra("STRUCTURE_TOOL_TYPE", StructureToolMethod.DIP_DIRECTION);
        StructureToolActivity activity = Robolectric.buildActivity(StructureToolActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Sensor rotation = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        for (SensorEventListener listener : new ArrayList<>(shadowSensors.getListeners())) {
            listener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
            listener.onAccuracyChanged(rotation, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        // Top of the phone towards the east (magnetic north along the phone's -x), tilted 60 degrees.
        for (int i = 0; i < 60; i++) {
            for (SensorEventListener listener : new ArrayList<>(shadowSensors.getListeners())) {
                listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                        .setValues(new float[] {0f, 0f, 9.81f}).setTimestamp(i).build());
                listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                        .setValues(new float[] {-20f, 0f, -40f}).setTimestamp(i).build());
                listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(rotation)
                        .setValues(new float[] {0.5f, 0f, 0f, 0.866f}).setTimestamp(i).build());
            }
        }
        for (int i = 0; i < 10; i++) {
            // the tilt is worked out in background tasks that post their results
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.capture_structure_tool).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StructureValues values = (StructureValues) shadowOf(activity).getResultIntent()
                .getSerializableExtra("STRUCTURE_TOOL_VALUES");
        assertEquals(60, values.dip);
        assertEquals(activity.structureToolBaseFragment.getCompassLayout().getValue(), values.angle);
    }
}
