package app.location.external;

/**
 * Each entry carries a string resource id for its message. Four entries share the same connection
 * error message.
 */
public enum BluetoothError {
    NO_DEVICE_SELECTED(2131689865), // R.string.choose_device_error_text
    DEVICE_NOT_PAIRED(2131689539), // R.string.bluetooth_device_pairing_error_msg
    NO_UUID(2131689541), // R.string.bluetooth_connection_error_msg
    CONNECTION_ERROR(2131689541), // R.string.bluetooth_connection_error_msg
    MESSAGE_READ_ERROR(2131689541), // R.string.bluetooth_connection_error_msg
    NO_MESSAGE(2131689541), // R.string.bluetooth_connection_error_msg
    BLUETOOTH_DISABLED(2131689682); // R.string.bluetooth_no_bluetooth_msg

    public static final BrineTiaCompanion companion = new BrineTiaCompanion(null);
    public final int messageRes;

    private BluetoothError(int messageRes2) {
        this.messageRes = messageRes2;
    }
}
