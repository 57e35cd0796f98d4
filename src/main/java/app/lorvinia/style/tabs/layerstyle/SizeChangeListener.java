/*
 * Turns a size picker position into a pixel size and stores it as the layer's opacity override,
 * the inverse of SizePresenter.updateSizeProgress. The position becomes dp as progress * step +
 * minimum for the presenter's size style, and the dp value becomes pixels by multiplying by the
 * screen density and rounding.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import app.map.overlay.BaseLayer;
import app.ui.opacity.listener.ProgressChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class SizeChangeListener implements ProgressChangeListener {

  public final SizePresenter owner;

  @Override
  public void onProgressChanged(int progress) {
    BaseLayer baseLayer = owner.getStyleModel();
    // With no layer bound, the change is dropped.
    if (baseLayer != null) {
      SymbolPickerView symbolPickerView = owner.getView();
      Integer integer = null;
      // With no view attached, integer stays null and the override is set to null.
      if (symbolPickerView != null) {
        SizePresenter sizePresenter = owner;
        // Throws if styleMapper was never set, although the table lookups below only use
        // getSizeStyle.
        if (sizePresenter.styleMapper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mSizeStyleMapper");
          throw null;
        }
        int size_style_id = sizePresenter.getSizeStyle();

        int minSize = app.solver.EnumTables.sizeStyleMinSize(size_style_id);
        // For example, progress 8 with a step of 2 and a minimum of 8 gives 8 * 2 + 8 = 24dp.
        int sizeDp = progress * app.solver.EnumTables.sizeStyleStep(size_style_id) + minSize;

        Fragment fragment = (SymbolPickerFragment) symbolPickerView;
        float k = sizeDp;

        Context context = fragment.getContext();
        if (context == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        Resources res = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(res, "context!!.resources");
        // Convert the dp size back to pixels for the style model.
        integer = kotlin.math.MathKt.roundToInt(k * res.getDisplayMetrics().density);
      }
      // For example, 24dp at density 3.0 is 72.0 before roundToInt is applied.
      baseLayer.opacity.setOverride(integer);
    }
  }

  public SizeChangeListener(SizePresenter sizePresenter) {
    this.owner = sizePresenter;
  }
}
