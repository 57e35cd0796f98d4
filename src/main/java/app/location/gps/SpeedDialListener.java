/*
 * Speed-dial listener that applies a chosen layer option when the main action is tapped. It stores
 * the option on the activity, then lets the layer handler activate it.
 */
package app.location.gps;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.Objects;

import app.layer.type.LayerTypeHandler;
import app.ui.layercontrol.LayerOptions;

public final class SpeedDialListener implements SpeedDialView.OnChangeListener {
   public final MainActivity mainActivity;
   public final LayerOptions settings;
   public final LayerTypeHandler presenter;

   public SpeedDialListener(MainActivity mainActivity, LayerOptions settings, LayerTypeHandler presenter) {
      this.mainActivity = mainActivity;
      this.settings = settings;
      this.presenter = presenter;
   }

   @Override
   public boolean onMainActionSelected() {
      MainActivity activity = mainActivity;
      // The selection is stored before onActivate runs, so it is already set on the activity by
      // the time the handler is called.
      activity.layerSelection = settings;
      // Throws NullPointerException when the activity has no main presenter, and this happens
      // before the selection is activated.
      Objects.requireNonNull(activity.getMainPresenter());
      this.presenter.onActivate(this.mainActivity);
      return false;
   }

   /**
    * Opening and closing the speed dial needs no handling here.
    */
   @Override
   public void onToggleChanged(boolean isOpen) {
   }

}
