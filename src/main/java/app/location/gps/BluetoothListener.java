/*
 * Turns Bluetooth events into presenter errors. A disconnect is reported only when GPS is
 * available and the device is the current GPS source, while losing a bond always reports the
 * device as unpaired.
 */
package app.location.gps;

import app.bluetooth.events.DisconnectListener;
import app.location.external.BluetoothError;

import java.util.Objects;

public final class BluetoothListener implements DisconnectListener {
  public final MainPresenter presenter;

  @Override
  public void onDeviceDisconnected(String deviceName) {
    LocationController locationHandler = this.presenter.getLocationHandler();
    // Objects.equals accepts a null name or source without throwing; two nulls compare equal and
    // still raise the error.
    if (locationHandler.isGpsAvailable() && Objects.equals(deviceName, locationHandler.getGpsSource())) {
      this.presenter.onBrineTiaError(BluetoothError.CONNECTION_ERROR);
    }

  }

  @Override
  public void onBondStateChanged(boolean isBonded) {
    if (!isBonded) {
      this.presenter.onBrineTiaError(BluetoothError.DEVICE_NOT_PAIRED);
    }

  }

  public BluetoothListener(MainPresenter presenter) {
    this.presenter = presenter;
  }
}
