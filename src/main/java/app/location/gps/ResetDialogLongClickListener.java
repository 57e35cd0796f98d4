package app.location.gps;

import android.app.AlertDialog;
import android.view.View;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import unnamed.ConfirmDialogClickListener;
import unnamed.DismissClickListener;

public final class ResetDialogLongClickListener implements View.OnLongClickListener {
   public final MainActivity activity;

   /**
    * Asks for confirmation before resetting. Returning true consumes the long press, so no click
    * follows it.
    */
   @Override
   public final boolean onLongClick(View view) {
      new AlertDialog.Builder(this.activity).setTitle(2131689985).setMessage(2131689986).setNegativeButton(2131689863, DismissClickListener.dismissFirst).setPositiveButton(2131690045, new ConfirmDialogClickListener(2, this)).show();
      return true;
   }

   public ResetDialogLongClickListener(MainActivity activity) {
      this.activity = activity;
   }

}
