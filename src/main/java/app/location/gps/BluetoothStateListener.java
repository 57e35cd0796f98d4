/*
 * Handles Bluetooth connection results for the presenter. On connect it closes any Bluetooth
 * dialog, clears the shown flag and starts location updates when GPS is available but not yet
 * started; on failure it reports Bluetooth as disabled if GPS is available.
 */
package app.location.gps;

import android.app.AlertDialog;

import app.bluetooth.events.ConnectionListener;
import app.location.external.BluetoothError;

public final class BluetoothStateListener implements ConnectionListener {
  public final MainPresenter presenter;

  @Override
  public void onConnected() {
    MainPresenter mainPresenter = this.presenter;
    AlertDialog dialog = mainPresenter.bluetoothDialog;

    if (dialog != null) {
      dialog.dismiss();
    }

    // Reset whether or not a dialog was present.
    mainPresenter.bluetoothDialogShown = false;
    // Skipped while gpsStarted is set, so a repeated connect event does not call
    // startLocationUpdates again.
    if (this.presenter.getLocationHandler().isGpsAvailable() && !this.presenter.getLocationHandler().gpsStarted) {
      this.presenter.getLocationHandler().startLocationUpdates();
    }

  }

  @Override
  public void onConnectionFailed() {
    if (this.presenter.getLocationHandler().isGpsAvailable()) {
      this.presenter.onBrineTiaError(BluetoothError.BLUETOOTH_DISABLED);
    }

  }

  public BluetoothStateListener(MainPresenter presenter) {
    this.presenter = presenter;
  }
}
