/*
 * Reasons a Bluetooth connection or message read can fail.
 */
package app.bluetooth.status;

public enum ConnectionError {
    NO_DEVICE,
    NOT_PAIRED,
    NO_UUID,
    CANNOT_CONNECT,
    MESSAGE_READ_ERROR,
    EMPTY_MESSAGE,
    BLUETOOTH_DISABLED;

    ConnectionError() {
    }
}
