/*
 * Base for item-sheet dialogs. Subclasses supply three resource ids: a title and a message, which
 * ConfirmDialog shows in its alert, and a button label. The shared sheet layout pairs a cancel
 * button with that label, and a lazy id-to-view cache saves repeat lookups and is emptied when the
 * view is destroyed.
 */
package app.map.dialog;

import android.view.View;

import java.util.HashMap;

import app.ui.item.BaseItemFragment;
import com.zenvezo.discovermobile.R;

public abstract class BaseDialogFragment extends BaseItemFragment
    implements DialogHost, Closable, Lockable {
  public HashMap viewCache;

  @Override
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View cachedView = (View) this.viewCache.get(id);
    if (cachedView == null) {
      View view = getView();
      if (view == null) {
        return null;
      }

      cachedView = view.findViewById(id);
      this.viewCache.put(id, cachedView);
    }

    return cachedView;
  }

  public abstract int getLayoutResId();

  public abstract int getMessageResId();

  public abstract int getTitleResId();

  @Override
  public int getLayoutId() {
    return R.layout.dialog_item_sheet;
  }

  @Override
  public void setupButtons() {
    getFinishItemLayout().setTwoButtonLabels(R.string.cancel, getLayoutResId());
  }

  @Override
  public void onViewCleared() {
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super so cached views from a destroyed hierarchy aren't returned for the next
    // one.
    onViewCleared();
  }
}
