/*
 * Kotlin zero-argument function that moves the active layer one position toward the end of the
 * manager's layer list. It then logs the same analytics event that the move-down action logs.
 */
package app.location.gps;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.manager.ManagerFragment;

import app.layer.ui.LayerCallback;
import app.layer.ui.LayerControlPresenter;
import app.sync.analytics.AnalyticsTracker;

public final class MoveLayerUpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final MainActivity activity;

   public MoveLayerUpAction(MainActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      ManagerFragment fragment = MainActivity.getManagerFragment(activity);
      LayerCallback managerPresenter = fragment.managerPresenter;
      if (managerPresenter == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("managerPresenter");
         throw null;
      }

      // The cast assumes the manager's presenter is a LayerControlPresenter; any other type throws
      // ClassCastException.
      LayerControlPresenter presenter = (LayerControlPresenter) managerPresenter;
      int selected = presenter.getActiveLayerPosition();
      // Only valid positions before the last one move. With 4 layers, positions 0 to 2 move, so 2
      // becomes 3, while 3 and negative positions stay put. An empty list gives an upper bound of
      // -1, so nothing moves.
      if (selected >= 0 && selected < presenter.layerList.size() - 1) {
         presenter.moveLayer(selected, selected + 1);
      }

      // The event is logged even when no layer moved.
      AnalyticsTracker analytics = fragment.layerSource;
      if (analytics == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsEventsUseCase");
         throw null;
      }

      analytics.logEvent("android_move_layer_up_down", null);
      return kotlin.Unit.INSTANCE;
   }
}
