/*
 * Click listener that runs its action at once while the activity reports a drawing in progress,
 * and otherwise shows a confirmation dialog.
 */
package app.location.gps;

import android.view.View;

import com.zenvezo.discovermobile.activities.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ConfirmDialogClickListener;

public final class ClickGuard implements View.OnClickListener {
  public final MainActivity activity;
  public final Function0<Unit> action;

  @Override
  public final void onClick(View view) {
    if (activity.isDrawingInProgress()) {
      action.invoke();
      return;
    }
    // In this branch the action is not run here; the dialog listener receives this guard instead.
    activity.showPositiveDialog(new ConfirmDialogClickListener(3, this));
  }

  public ClickGuard(MainActivity activity, Function0<Unit> action) {
    this.activity = activity;
    this.action = action;
  }
}
