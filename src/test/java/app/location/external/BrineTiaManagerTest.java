package app.location.external;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.ParcelUuid;
import android.preference.PreferenceManager;

import com.zenvezo.discovermobile.activities.landingpage.ProjectSteps;
import com.zenvezo.discovermobile.structuretools.activity.StructureToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSensor;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.tools.fragment.AbstractToolFragment;
import app.tools.presenter.ToolController;

/**
 * With the external GPS switched on, the paired Bluetooth receiver's NMEA fixes reach the app
 * (here the structure tool, which takes its magnetic declination from the position).
 */
@RunWith(RobolectricTestRunner.class)
public class BrineTiaManagerTest {

    @Test
    public void receiverFixGivesStructureToolItsDeclination() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("true_north", true)
                .putBoolean("external_gps", true)
                .putString("external_gps_name", "Field GNSS").commit();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Field GNSS");
        shadowOf(device).setUuids(new ParcelUuid[] {ParcelUuid.fromString("00001101-0000-1000-8000-00805f9b34fb")});
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // The app holds the adapter in a static from its first use, as one process would.
        shadowOf(app.bluetooth.adapter.BluetoothAdapterHolder.adapter).setEnabled(true);
        shadowOf(app.bluetooth.adapter.BluetoothAdapterHolder.adapter).setBondedDevices(Collections.singleton(device));
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));

        Intent start = new Intent(context, StructureToolActivity.class);
        StructureToolActivity activity = Robolectric.buildActivity(StructureToolActivity.class, start).setup().get();
        ToolController tool = (ToolController) activity.getStructureToolPresenter();
        app.location.gps.LocationController location =
                ((app.brinetia.LocationController) tool.globalPositionListener).locationHandler;
        BrineTiaManager receiver = location.brineTiaService.get();

        ProjectSteps.waitFor(() -> receiver.connectionThread != null && receiver.connectionThread.socket != null);
        BluetoothSocket socket = receiver.connectionThread.socket.socket;
        // Anchorage, Alaska: a large easterly declination.
        shadowOf(socket).getInputStreamFeeder().write(
                "$GPGGA,123519,6112.000,N,14954.000,W,1,08,0.9,40.0,M,0.0,M,,*47\n".getBytes(StandardCharsets.UTF_8));
        AbstractToolFragment fragment = activity.structureToolBaseFragment;
        ProjectSteps.waitFor(() -> fragment.hasPosition);

        assertTrue(receiver.ready);
        assertTrue(fragment.hasPosition);
        assertTrue("declination " + fragment.declination, fragment.declination > 10);
        // Disconnects as the app does and waits for the reading thread to end on its silence
        // timeout; left running, its error reaches a later test's map screens as a dialog.
        Thread reading = receiver.connectionThread;
        location.stopBrineTia();
        ProjectSteps.waitFor(() -> !reading.isAlive());
    }
}
