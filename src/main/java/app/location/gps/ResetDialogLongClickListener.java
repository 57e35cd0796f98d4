/*
 * Long-press handler that asks for confirmation before switching mode, using a yes/no dialog built
 * on the activity.
 */
package app.location.gps;

import android.app.AlertDialog;
import android.view.View;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import unnamed.ConfirmDialogClickListener;
import unnamed.DismissClickListener;
import com.zenvezo.discovermobile.R;

public final class ResetDialogLongClickListener implements View.OnLongClickListener {
   public final MainActivity activity;

   @Override
   public final boolean onLongClick(View view) {
      // The no button uses the shared dismissing listener, and the yes button gets a listener that
      // holds this handler. The dialog is built and shown on every long press.
      new AlertDialog.Builder(this.activity).setTitle(R.string.switch_mode_title).setMessage(R.string.switch_mode_message).setNegativeButton(R.string.no, DismissClickListener.dismissFirst).setPositiveButton(R.string.yes, new ConfirmDialogClickListener(2, this)).show();
      // Returning true consumes the long press, so no ordinary click is also delivered for it.
      return true;
   }

   public ResetDialogLongClickListener(MainActivity activity) {
      this.activity = activity;
   }

}
