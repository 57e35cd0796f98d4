/*
 * Same pattern as SecondarySpeedDialListener but using createFabHidden. Opening clears the flag
 * and makes this model the activity's layer selection, choosing the main action sets the flag, and
 * closing changes nothing.
 */
package app.location.gps;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.leinardi.android.speeddial.SpeedDialView;

import app.ui.layercontrol.LayerOptions;

public final class SpeedDialStateListener implements SpeedDialView.OnChangeListener {
  public final MainActivity activity;
  public final LayerOptions model;

  public SpeedDialStateListener(MainActivity activity, LayerOptions model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void onToggleChanged(boolean isOpen) {
    if (isOpen) {
      this.activity.createFabHidden = false;
      this.activity.layerSelection = this.model;
    }

  }

  @Override
  public boolean onMainActionSelected() {
    this.activity.createFabHidden = true;
    return false;
  }
}
