/*
 * Shows a two-button Bluetooth-disabled dialog with use-internal-GPS and turn-on-Bluetooth
 * buttons. It stores the dialog in the shared object reference so other holders of that reference
 * can reach it, and blocks dismissal by touches outside the dialog.
 */
package app.location.gps;

import android.app.AlertDialog;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.navigation.TransportUtils;
import kotlin.jvm.internal.Ref;
import unnamed.ConfirmDialogClickListener;
import com.zenvezo.discovermobile.R;

public final class ShowDialogRunnable implements Runnable {
  public final MainActivity activity;
  public final Ref.ObjectRef dialogHolder;

  @Override
  public final void run() {
    this.dialogHolder.element = TransportUtils.showTwoButtonDialog(this.activity, R.string.bluetooth_disabled_title, R.string.bluetooth_no_bluetooth_msg, R.string.use_internal_gps, R.string.turn_on_bluetooth, new ConfirmDialogClickListener(4, this), new ConfirmDialogClickListener(5, this));
    // The helper's result can be null, so the outside-touch setting is applied only when a dialog
    // came back.
    AlertDialog dialog = (AlertDialog) this.dialogHolder.element;
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(false);
    }

  }

  public ShowDialogRunnable(MainActivity activity, Ref.ObjectRef dialogHolder) {
    this.activity = activity;
    this.dialogHolder = dialogHolder;
  }
}
