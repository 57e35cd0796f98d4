package app.bluetooth.events;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns Bluetooth adapter state broadcasts (BluetoothAdapter.ACTION_STATE_CHANGED) into
 * ConnectionListener callbacks: the adapter switched on gives onConnected, switched off gives
 * onConnectionFailed. The intermediate turning on and turning off states, other actions and a
 * null intent are ignored.
 */
public final class BluetoothAdapterReceiver extends BroadcastReceiver {

    public final ConnectionListener listener;

    public BluetoothAdapterReceiver(ConnectionListener listener) {
        super();
        this.listener = listener;
    }

    @Override public void onReceive(Context context, Intent intent) {
        if (intent == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            listener.onConnected();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            listener.onConnectionFailed();
        }
    }
}
