/*
 * Runs the action for a chosen speed dial item, identified by its view id. Three ids go straight
 * to the layer-type presenter along with the activity. The GPS item is handed to the main
 * presenter to run once location is ready. The copy item notifies the view, then opens a
 * CopyItemFragment through the copy controller's layer. A null item, or an id that matches none of
 * these, does nothing and still returns Unit.
 */
package app.location.gps;

import app.layer.type.LayerTypeBase;
import app.map.copy.ActivityHost;
import app.map.copy.ItemHolder;
import app.map.copy.CopyItemFragment;
import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.main.MainActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MainActionRunnable;

/** Runs the action that belongs to the selected speed dial item. */
public final class SpeedDialActionHandler extends Lambda<Unit> implements Function0<Unit> {
  public final SpeedDialClickListener listener;
  public final com.leinardi.android.speeddial.SpeedDialActionItem menuItem;

  public SpeedDialActionHandler(SpeedDialClickListener listener, com.leinardi.android.speeddial.SpeedDialActionItem menuItem) {
    super(0);
    this.listener = listener;
    this.menuItem = menuItem;
  }

  @Override
  public Unit invoke() {
    // A null menu item gives a null id, which fails every branch below.
    Integer itemId = menuItem != null ? menuItem.getId() : null;
    LayerTypeBase presenter = this.listener.presenter;
    MainActivity activity = this.listener.activity;
    if (itemId != null && itemId.intValue() == R.id.fab_create_center) {
      presenter.onStyle(activity);
    } else if (itemId != null && itemId.intValue() == R.id.fab_draw_touch) {
      presenter.onInfo(activity);
    } else if (itemId != null && itemId.intValue() == R.id.fab_recenter_map) {
      presenter.onActivate(activity);
    } else if (itemId != null && itemId.intValue() == R.id.fab_gps) {
      MainPresenter2 mainPresenter = activity.getMainPresenter();
      MainActionRunnable runnable = new MainActionRunnable(3, this);
      ((MainPresenter) mainPresenter).runWhenLocationReady(runnable);
    } else if (itemId != null && itemId.intValue() == R.id.fab_copy_item) {
      MainPresenter mainPresenter = activity.mainPresenter;
      WeakReference<MainView> viewReference = mainPresenter.viewWeakReference;
      MainView view = viewReference.get();
      // The copy-start notice is skipped when the view is gone, but the fragment is opened either
      // way.
      if (view != null) {
        ((MainActivity) view).onCopyItemStarted();
      }
      ItemHolder copyItemController = mainPresenter.copyItemController;
      ActivityHost host = mainPresenter.viewWeakReference.get();
      CopyItemFragment fragment = new CopyItemFragment();
      fragment.activity = host;
      copyItemController.layer.openFragment(fragment);
    }
    return Unit.INSTANCE;
  }
}
