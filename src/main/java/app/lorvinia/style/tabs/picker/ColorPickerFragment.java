/*
 * Fragment holding a color picker and an opacity picker, inflated from fragment_color_picker.
 * After the view is created, it attaches itself to its presenter and sets the name label. Between
 * onResume and onPause it receives color picks from the SelectColorLayout. Views are looked up by
 * id once and cached in viewCache, which is emptied when the view is destroyed. getColorStyleItem
 * returns the presenter's color item and fails at once if it is null.
 */
package app.lorvinia.style.tabs.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.map.overlay.AlphaLevel;
import app.lorvinia.style.tabs.layerstyle.BasePickerFragment;
import app.colorpicker.presenter.ColorPickerProvider;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorPickerFragment extends BasePickerFragment
    implements ColorPickerHost, ColorPickerProvider {


  /**
   * Maps each view id to its view; created lazily by findCachedView and emptied in onViewCleared.
   */
  public HashMap viewCache;

  public abstract ColorPickerView getPresenter();

  @Override
  public AlphaLevel getColorStyleItem() {
    AlphaLevel colorStyleItem = this.getPresenter().getColorStyleItem();
    // A null color item from the presenter becomes an immediate exception naming the call.
    Intrinsics.checkExpressionValueIsNotNull(colorStyleItem, "getPresenter().colorStyleItem");
    return colorStyleItem;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
    View inflate = layoutInflater.inflate(R.layout.fragment_color_picker, viewGroup, false);
    return inflate;
  }

  @Override  // Fragment
  public void onDestroyView() {
    super.onDestroyView();
    onViewCleared();
  }

  @Override
  public void onPause() {
    // After the base pause, the listener is cleared so color picks stop reaching a paused
    // fragment.
    super.onPause();
    ((SelectColorLayout) this.findCachedView(R.id.color_picker)).setSelectColorListener(null);
  }

  @Override  // Fragment
  public void onResume() {
    // The layout reports color picks to this fragment only from here until onPause clears the listener.
    super.onResume();
    ((SelectColorLayout) this.findCachedView(R.id.color_picker)).setSelectColorListener(this);
  }

  @Override  // Fragment
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(view, "view");
    // The presenter's attachView finds the opacity picker through findCachedView, which returns
    // null before a root view exists. It is attached here, once the view has been created.
    this.getPresenter().attachView(this);
    ((TextView) this.findCachedView(R.id.name_text_view)).setText(R.string.color_label);
  }

  @Override
  public void onViewCleared() {
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  /**
   * Returns null if there is no root view yet. A null from findViewById is cached but looked up
   * again on the next call.
   */
  public View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(i);
    // If the view isn't yet in the cache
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
}
