/*
 * Opens the point form, starts the structure tool from it, and builds StructureToolActivity from
 * the intent the form started for a result. The activity is then driven with sensor events
 * delivered straight to the listeners registered with the shadow sensor manager. The capture test
 * checks the shown dip and dip direction, and the StructureValues returned under
 * "STRUCTURE_TOOL_VALUES". Another test checks a dial label after lineation is picked. The last
 * runs OrientationTask on a VectorDipListener directly, without the activity.
 */
package com.zenvezo.discovermobile.structuretools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Surface;
import android.widget.TextView;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.structuretools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;

import app.map.util.PointForm;
import app.sensor.rotation.Orientation;
import app.sensor.rotation.OrientationTask;
import app.sensor.rotation.VectorDipListener;
import app.tools.StructureValues;

/** The structure tool measures a plane from the sensors and hands it back to the form. */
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
        MainActivity main = PointForm.open();
        // The accelerometer and compass features are declared before the tool is opened, alongside
        // the three sensors added above.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER, true);
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        PointForm.view(main).findViewById(com.zenvezo.discovermobile.R.id.structure_tool).performClick();
        MainScreen.settle();

        // The tool turns the screen to landscape, as the phone is held for it.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        StructureToolActivity activity = Robolectric.buildActivity(StructureToolActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // Two seconds of looper time let the screen's start-up work run; with no events sent yet,
        // dip direction reads 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView dipDirection = activity.findViewById(R.id.compass_layout).findViewById(R.id.value_tv);
        assertEquals("0", dipDirection.getText().toString());

        Sensor rotation = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Iterates a copy of the listener list, so a listener registering or unregistering during
        // a callback doesn't change the list being walked.
        for (SensorEventListener listener : new ArrayList<>(shadowSensors.getListeners())) {
            listener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
            listener.onAccuracyChanged(rotation, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        // Laid on a plane with the phone's top towards the south (magnetic north along its -y),
        // the top raised 25 degrees: the plane dips 25 degrees towards the north.
        for (int i = 0; i < 60; i++) {
            for (SensorEventListener listener : new ArrayList<>(shadowSensors.getListeners())) {
                listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                        .setValues(new float[] {0f, 0f, 9.81f}).setTimestamp(i).build());
                listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                        .setValues(new float[] {0f, -20f, -40f}).setTimestamp(i).build());
                // The rotation vector is a unit quaternion about x with sin(θ/2) = 0.21644 and
                // cos(θ/2) = 0.97630. That gives θ/2 = 12.5 degrees, so the tilt θ is 25 degrees.
                listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(rotation)
                        .setValues(new float[] {0.21644f, 0f, 0f, 0.97630f}).setTimestamp(i).build());
            }
        }
        // the tilt is worked out in background tasks that post their results
        TextView dip = activity.findViewById(R.id.dip_plane_layout).findViewById(R.id.dip_tool_value);
        // Waits until the dip label reads 25. The idle after it runs any results still posted, so
        // dip direction is checked on the final state.
        ProjectSteps.waitFor(() -> "25".contentEquals(dip.getText()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", dipDirection.getText().toString());
        activity.findViewById(R.id.capture_structure_tool).performClick();

        // Capture must finish with RESULT_OK and return dip 25 and angle 0, the dip direction
        // towards north.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StructureValues values = (StructureValues) shadowOf(activity).getResultIntent()
                .getSerializableExtra("STRUCTURE_TOOL_VALUES");
        assertEquals(25, values.dip);
        assertEquals(0, values.angle);
    }

    /** Lineation picked under the dip-direction method: the dial names its value as dip direction. */
    @Test
    public void theLineationDialOfTheDipDirectionMethodIsLabelledDipDirection() {
        MainActivity main = PointForm.open();
        PointForm.view(main).findViewById(com.zenvezo.discovermobile.R.id.structure_tool).performClick();
        MainScreen.settle();
        StructureToolActivity activity = Robolectric.buildActivity(StructureToolActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // After lineation is picked, a second of looper time lets the dial relabel before its name
        // is read.
        activity.findViewById(R.id.lineation_radio_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView name = activity.findViewById(R.id.compass_layout).findViewById(R.id.value_name);
        assertEquals(activity.getString(R.string.dip_direction), name.getText().toString());
    }

    /** The vector tool's listener held the other way round reads the same tilt, not zero. */
    @Test
    public void aReversedVectorListenerReadsTheTilt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SensorEvent tilted = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
                .setValues(new float[] {0.21644f, 0f, 0f, 0.97630f}).setTimestamp(1).build();
        // doInBackground is called directly on the test thread with the same tilted event, once
        // for a listener built with false and once with true.
        Orientation held = new OrientationTask(new VectorDipListener(activity, false)).doInBackground(tilted);
        Orientation reversed = new OrientationTask(new VectorDipListener(activity, true)).doInBackground(tilted);
        assertEquals(Math.abs(held.pitch), Math.abs(reversed.pitch), 0.01f);
        assertEquals(Math.abs(held.roll), Math.abs(reversed.roll), 0.01f);
        // Signs may differ between the two, so only magnitudes are compared, within 0.01; the sum
        // above 1 rules out a reversed reading of zero.
        assertTrue(Math.abs(reversed.pitch) + Math.abs(reversed.roll) > 1f);
    }
}
