/*
 * Fragment showing the background color and opacity check boxes, inflated from
 * fragment_background_color. Views are looked up by id once and kept in viewCache. The cache is
 * emptied when the view is destroyed, so views from a destroyed layout are not returned. Four
 * setters change the checked or enabled state of either box. Each onResume asks the presenter to
 * recompute which boxes can be used, starting from initialEnabled.
 */
package app.lorvinia.style.tabs.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.style.base.BaseStyleFragment;

import com.zenvezo.discovermobile.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackgroundColorFragment extends BaseStyleFragment
    implements BackgroundContract {

  /**
   * Passed to updateEnabled on every resume; it starts true and nothing in this class changes it.
   */
  public boolean initialEnabled = true;

  /**
   * Maps each view id to the view found for it; created lazily on first lookup.
   */
  public HashMap viewCache;

  public abstract BackgroundColorView getBackgroundPresenter();

  /**
   * Returns null while the fragment has no root view, and caches nothing in that case. If
   * findViewById finds nothing, null is stored, and the next call for that id looks it up again.
   */
  public View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(i);
    // If the view isn't yet in the cache:
    if (view == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(i);
      this.viewCache.put(i, view);
    }
    return view;
  }

  public void setColorCheckEnabled(boolean enabled) {
    CheckBox defaultBackgroundColorCheckBox = ((CheckBox) findCachedView(R.id.default_background_color_check_box));
    // Fails at once, naming the view, if the check box is missing from the current layout.
    Intrinsics.checkExpressionValueIsNotNull(defaultBackgroundColorCheckBox, "default_background_color_check_box");
    defaultBackgroundColorCheckBox.setEnabled(enabled);
  }

  public void setColorChecked(boolean checked) {
    CheckBox defaultBackgroundColorCheckBox = ((CheckBox) findCachedView(R.id.default_background_color_check_box));
    Intrinsics.checkExpressionValueIsNotNull(defaultBackgroundColorCheckBox, "default_background_color_check_box");
    defaultBackgroundColorCheckBox.setChecked(checked);
  }

  public void setOpacityCheckEnabled(boolean enabled) {
    CheckBox defaultBackgroundOpacityCheckBox = ((CheckBox) findCachedView(R.id.default_background_opacity_check_box));
    Intrinsics.checkExpressionValueIsNotNull(defaultBackgroundOpacityCheckBox, "default_background_opacity_check_box");
    defaultBackgroundOpacityCheckBox.setEnabled(enabled);
  }

  public void setOpacityChecked(boolean checked) {
    CheckBox defaultBackgroundOpacityCheckBox = ((CheckBox) findCachedView(R.id.default_background_opacity_check_box));
    Intrinsics.checkExpressionValueIsNotNull(defaultBackgroundOpacityCheckBox, "default_background_opacity_check_box");
    defaultBackgroundOpacityCheckBox.setChecked(checked);
  }

  @Override  // Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return layoutInflater.inflate(R.layout.fragment_background_color, viewGroup, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache here keeps findCachedView from returning views of the destroyed layout.
    onViewCleared();
  }

  @Override
  public void onResume() {
    // After the base resume, the presenter recomputes both boxes; getBackgroundPresenter must
    // return a BackgroundPresenter or the cast throws.
    super.onResume();
    ((BackgroundPresenter) getBackgroundPresenter()).updateEnabled(this.initialEnabled);
  }

  @Override
  public void onViewCleared() {
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }
}
