/*
 * Speed dial selection listener that wraps the chosen item in a SpeedDialActionHandler and runs it
 * at once unless touchIgnored is set on the activity; it always returns false.
 */
package app.location.gps;

import app.layer.type.LayerTypeBase;
import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.leinardi.android.speeddial.SpeedDialView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("ConstantConditions")
public final class SpeedDialClickListener implements SpeedDialView.OnActionSelectedListener {
  public final MainActivity activity;
  public final LayerTypeBase presenter;

  public SpeedDialClickListener(MainActivity activity, LayerTypeBase presenter) {
    this.activity = activity;
    this.presenter = presenter;
  }

  @Override public final boolean onActionSelected(com.leinardi.android.speeddial.SpeedDialActionItem menuItem) {
    Function0<Unit> action = new SpeedDialActionHandler(this, menuItem);
    // While touches are ignored the handler is built but dropped, so the selection is lost, not
    // queued.
    if (!this.activity.touchIgnored) {
      action.invoke();
    }
    return false;
  }
}
