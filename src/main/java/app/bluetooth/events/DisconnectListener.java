package app.bluetooth.events;

/**
 * Callbacks raised by BluetoothReceiver for disconnects and bond changes.
 */
public interface DisconnectListener {

    //Called when a device is disconnected
    void onDeviceDisconnected(String name);

    //Called when the bond state of a device changes
    void onBondStateChanged(boolean isBonded);
}
