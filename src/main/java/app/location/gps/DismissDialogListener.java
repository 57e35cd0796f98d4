/*
 * Dialog button listener that only dismisses the dialog; it keeps no state, so the one static
 * instance can serve every dialog.
 */
package app.location.gps;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener instance = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
