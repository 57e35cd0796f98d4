/*
 * Opacity picker page. It inflates its layout, returns the presenter held in
 * imageLayerStylePresenter, and caches view lookups by id so that OpacityPickerPresenter can reach
 * the picker layout. The cache is emptied when the view is destroyed, because its entries point
 * into the old view hierarchy.
 */
package r1.b.a.b.a0.q.l.opacity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.BasePickerFragment;

import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class OpacityPickerFragment extends BasePickerFragment implements OpacityPickerView {
  public OpacityPickerPresenter imageLayerStylePresenter;
  public HashMap viewCache;

  /**
   * Creates the cache lazily and returns null, caching nothing, when the fragment has no view. A
   * null from findViewById is stored, but a stored null counts as a miss and is looked up again.
   */
  public View findCachedView(int id) {
    if(viewCache == null)
      viewCache = new HashMap();

    View view = (View) viewCache.get(Integer.valueOf(id));
    if (view == null) {
      View view1 = getView();
      if (view1 == null)
        return null;

      view = view1.findViewById(id);
      viewCache.put(Integer.valueOf(id), view);

    }

    return view;
  }


  @Override
  public TabStyleView getPresenter() {
    OpacityPickerPresenter imageLayerStylePresenter2 = this.imageLayerStylePresenter;
    if (imageLayerStylePresenter2 != null) {
      return imageLayerStylePresenter2;
    }
    // Reached when the presenter was never assigned.
    Intrinsics.throwUninitializedPropertyAccessException("imageLayerStylePresenter");
    throw null;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
    return layoutInflater.inflate(R.layout.fragment_opacity_picker, viewGroup, false);
  }

  @Override
  public void onViewCleared() {
    HashMap cache = viewCache;

    // The cache may still be null if no lookup ever ran.
    if(cache != null)
      cache.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    onViewCleared();
  }
}
