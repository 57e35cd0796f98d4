/*
 * Used as a thread's uncaught-exception handler, it passes a BluetoothDeviceException to
 * BrineTiaManager.handleError and ignores every other throwable.
 */
package app.location.external;

import com.zenvezo.discovermobile.sensors.bluetooth.exceptions.BluetoothDeviceException;

public final class BluetoothExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final BrineTiaManager owner;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable instanceof BluetoothDeviceException) {
            this.owner.handleError((BluetoothDeviceException) throwable);
        }
    }

    public BluetoothExceptionHandler(BrineTiaManager brineTiaManager) {
        this.owner = brineTiaManager;
    }
}
