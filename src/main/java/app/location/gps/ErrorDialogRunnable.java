/*
 * Shows a dialog for an external GPS error. The message comes from the error's string resource,
 * and the use-internal-GPS and retry buttons each get a confirm listener that receives this
 * runnable.
 */
package app.location.gps;

import android.app.AlertDialog;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.location.external.BluetoothError;
import unnamed.ConfirmDialogClickListener;
import com.zenvezo.discovermobile.R;

public final class ErrorDialogRunnable implements Runnable {
  public final MainActivity activity;
  public final BluetoothError errorCode;

  @Override
  public final void run() {
    MainActivity activity = this.activity;
    // messageRes must be a valid string resource id, or getString throws
    // Resources.NotFoundException.
    String message = activity.getResources().getString(this.errorCode.messageRes);
    ConfirmDialogClickListener positiveListener = new ConfirmDialogClickListener(6, this);
    ConfirmDialogClickListener negativeListener = new ConfirmDialogClickListener(7, this);
    // setCanceledOnTouchOutside is applied to the dialog returned by show(), after it is visible;
    // the back key can still cancel it because the builder stays cancelable.
    new AlertDialog.Builder(activity).setTitle(R.string.external_gps_error).setMessage(message)
        .setPositiveButton(activity.getString(R.string.use_internal_gps), positiveListener)
        .setNegativeButton(activity.getString(R.string.retry), negativeListener).show()
        .setCanceledOnTouchOutside(false);
  }

  public ErrorDialogRunnable(MainActivity activity, BluetoothError errorCode) {
    this.activity = activity;
    this.errorCode = errorCode;
  }
}
