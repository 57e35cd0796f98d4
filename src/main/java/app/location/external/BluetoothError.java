/*
 * Maps each Bluetooth failure kind to the string resource shown for it; NO_UUID, CONNECTION_ERROR,
 * MESSAGE_READ_ERROR and NO_MESSAGE share a single message. BrineTiaManager.handleError chooses a
 * constant by a ConnectionError ordinal and broadcasts it.
 */
package app.location.external;

import com.zenvezo.discovermobile.R;

public enum BluetoothError {
    NO_DEVICE_SELECTED(R.string.choose_device_error_text), // R.string.choose_device_error_text
    DEVICE_NOT_PAIRED(R.string.bluetooth_device_pairing_error_msg), // R.string.bluetooth_device_pairing_error_msg
    NO_UUID(R.string.bluetooth_connection_error_msg), // R.string.bluetooth_connection_error_msg
    CONNECTION_ERROR(R.string.bluetooth_connection_error_msg), // R.string.bluetooth_connection_error_msg
    MESSAGE_READ_ERROR(R.string.bluetooth_connection_error_msg), // R.string.bluetooth_connection_error_msg
    NO_MESSAGE(R.string.bluetooth_connection_error_msg), // R.string.bluetooth_connection_error_msg
    BLUETOOTH_DISABLED(R.string.bluetooth_no_bluetooth_msg); // R.string.bluetooth_no_bluetooth_msg

    public static final BrineTiaCompanion companion = new BrineTiaCompanion(null);
    /**
     * The string resource id given to the constructor, fixed for each constant.
     */
    public final int messageRes;

    private BluetoothError(int messageRes2) {
        this.messageRes = messageRes2;
    }
}
