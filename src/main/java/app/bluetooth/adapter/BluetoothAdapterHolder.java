/*
 * Gives static access to the default BluetoothAdapter, read once when the class loads.
 * isBluetoothOff() treats a missing adapter as off. getBondedDeviceNames() lists the names of
 * paired devices and returns an empty list when there is no adapter or no bonded set.
 */
package app.bluetooth.adapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BluetoothAdapterHolder {
	public static final BluetoothAdapterHolder INSTANCE = null;
	public static final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

	public static final boolean isBluetoothOff() {
		return adapter == null || !adapter.isEnabled();
	}

	public static final List<String> getBondedDeviceNames() {
		ArrayList<String> list = new ArrayList<>();
		Set<BluetoothDevice> pairedDevices = null;
		if (adapter != null) {
			pairedDevices = adapter.getBondedDevices();
		}
		if (pairedDevices != null) {
			for (BluetoothDevice bt : pairedDevices) {
				list.add(bt.getName());
			}
		}
		return list;
	}
}
