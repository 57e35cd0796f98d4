package app.location.gps;

import android.app.AlertDialog;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import app.navigation.TransportUtils;
import kotlin.jvm.internal.Ref;
import unnamed.ConfirmDialogClickListener;

public final class ShowDialogRunnable implements Runnable {
  public final MainActivity activity;
  public final Ref.ObjectRef dialogHolder;

  @Override
  public final void run() {
    // The dialog is stored in the shared holder, so others holding the same ref can reach it after
    // this runs.
    this.dialogHolder.element = TransportUtils.showTwoButtonDialog(this.activity, 2131689540, 2131689682, 2131690029, 2131690023, new ConfirmDialogClickListener(4, this), new ConfirmDialogClickListener(5, this));
    AlertDialog dialog = (AlertDialog) this.dialogHolder.element;
    // A null result is left in the holder and skipped.
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(false);
    }

  }

  public ShowDialogRunnable(MainActivity activity, Ref.ObjectRef dialogHolder) {
    this.activity = activity;
    this.dialogHolder = dialogHolder;
  }
}
