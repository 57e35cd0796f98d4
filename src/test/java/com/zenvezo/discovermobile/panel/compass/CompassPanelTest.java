/*
 * Checks what the compass panel shows when Robolectric's shadow sensor and location managers feed
 * the demo map screen. The sensors are added to ShadowSensorManager before the screen opens so the
 * panel can find them. headingShown sends paired accelerometer and magnetometer events to the
 * registered listeners and reads the heading text afterwards. The second test pauses and resumes
 * the activity through MainScreen.controller, to check that a position reaches the panel only
 * while it is resumed.
 */
package com.zenvezo.discovermobile.panel.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.MainScreen;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;

/** The compass panel on the map reads the heading from the sensors. */
@RunWith(RobolectricTestRunner.class)
public class CompassPanelTest {

    @Test
    public void panelFollowsTheHeading() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowSensors.addSensor(accelerometer);
        shadowSensors.addSensor(magnetometer);
        shadowSensors.addSensor(rotation);
        MainActivity main = MainScreen.openDemoProject();

        main.findViewById(R.id.compass_tool).performClick();
        MainScreen.settle();

        // With gravity along +z the phone lies flat, face up. A field of (0, -20, -40) has its
        // horizontal part along -y, so the phone's top faces south: 180. A field of (20, 0, -40)
        // puts north along +x, so the top faces west: 270.
        String south = headingShown(main, sensors, new float[] {0f, -20f, -40f});
        String west = headingShown(main, sensors, new float[] {20f, 0f, -40f});

        assertEquals(View.VISIBLE, main.findViewById(R.id.compass_tool_fragment).getVisibility());
        assertEquals("180", south);
        assertEquals("270", west);
        // The heading in the middle of the rose stands on its own background, over the needle.
        TextView centre = main.findViewById(R.id.compass_tool_fragment).findViewById(R.id.compass_center_value);
        assertEquals("270°", centre.getText().toString());
        // The centre label must carry a plain white ColorDrawable; any other background type would
        // fail the cast.
        assertEquals(Color.WHITE, ((ColorDrawable) centre.getBackground()).getColor());
    }

    /**
     * With true north on, a paused panel takes no position; resumed, it tracks again and marks
     * its declination as taken from the position.
     */
    @Test
    public void aPausedPanelTakesNoPositionUntilItResumes() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) context).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Location permissions and the true_north preference are set before the screen opens, so
        // the panel starts with them in place.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("true_north", true).commit();
        MainActivity main = MainScreen.openDemoProject();
        main.findViewById(R.id.compass_tool).performClick();
        MainScreen.settle();
        View declination = main.findViewById(R.id.compass_tool_fragment).findViewById(R.id.type_of_declination);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(61.2);
        fix.setLongitude(-149.9);
        fix.setTime(System.currentTimeMillis());
        LocationManager gps = main.getSystemService(LocationManager.class);

        MainScreen.controller.pause();
        // While the activity is paused, the fix must not select the declination marker; settle
        // runs whatever the fix posted.
        shadowOf(gps).simulateLocation(fix);
        MainScreen.settle();
        assertFalse(declination.isSelected());

        MainScreen.controller.resume();
        // A fix sent after resume must select the marker, so the test waits until the marker shows
        // it.
        shadowOf(gps).simulateLocation(fix);
        ProjectSteps.waitFor(declination::isSelected);
        assertTrue(declination.isSelected());
    }

    /** The heading the panel shows once the phone has lain flat in one direction for a while. */
    private static String headingShown(MainActivity main, SensorManager sensors, float[] field) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Both events in a round share timestamp i, so each magnetometer reading comes paired with
        // a flat-lying gravity reading.
        for (int i = 0; i < 300; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {0f, 0f, 9.81f}).setTimestamp(i).build(), accelerometer);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(field).setTimestamp(i).build(), magnetometer);
        }
        MainScreen.settle();
        TextView heading = main.findViewById(R.id.compass_tool_fragment).findViewById(R.id.value_tv);
        return heading.getText().toString();
    }
}
