/*
 * Tracks a speed dial's state on the activity. Opening it clears editFabHidden and makes this
 * listener's layer options the current selection. Choosing the main action sets editFabHidden, and
 * closing changes nothing.
 */
package app.location.gps;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.leinardi.android.speeddial.SpeedDialView;

import app.ui.layercontrol.LayerOptions;

public final class SecondarySpeedDialListener implements SpeedDialView.OnChangeListener {
  public final MainActivity activity;
  public final LayerOptions model;

  public SecondarySpeedDialListener(MainActivity activity, LayerOptions model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void onToggleChanged(boolean isOpen) {
    if (isOpen) {
      this.activity.editFabHidden = false;
      this.activity.layerSelection = this.model;
    }

  }

  @Override
  public boolean onMainActionSelected() {
    this.activity.editFabHidden = true;
    return false;
  }
}
