/*
 * Turns two Android Bluetooth broadcasts into DisconnectListener callbacks. An ACL disconnect
 * becomes onDeviceDisconnected with the device name. A bond-state change becomes
 * onBondStateChanged, but only for the unbonded and bonded states.
 */
package app.bluetooth.events;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bluetooth.adapter.BluetoothAdapterHolder;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothReceiver extends BroadcastReceiver {

    public final DisconnectListener listener;

    public BluetoothReceiver(DisconnectListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * A null intent gives a null action, so neither branch runs.
     */
    @Override public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (Intrinsics.areEqual(action, "android.bluetooth.device.action.ACL_DISCONNECTED")) {
            // Disconnects reported while the adapter is off are dropped, as are devices without a
            // name.
            if(BluetoothAdapterHolder.isBluetoothOff()) return;
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            if (device != null) {
                String name = device.getName();
                if (name != null) {
                    listener.onDeviceDisconnected(name);
                }
            }
        } else if (Intrinsics.areEqual(action, "android.bluetooth.device.action.BOND_STATE_CHANGED")) {
            // 10 and 12 are BluetoothDevice.BOND_NONE and BOND_BONDED. BOND_BONDING (11), and the
            // -1 default for a missing extra, give no callback.
            int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
            if(bondState == 10) {
                listener.onBondStateChanged(false);
            }
            if (bondState == 12) {
                listener.onBondStateChanged(true);
            }
        }
    }
}
