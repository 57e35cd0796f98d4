/*
 * Drives the symbol page, pairing a symbol category presenter with a size picker and a color
 * picker. attachView stores the host, sets the color, labels and picker range, and refreshes.
 * refreshView rebinds the categories, moves the size picker to the layer's stored size and binds
 * listeners. The picker and the stored pixel size are kept in step both ways: updateSizeProgress
 * maps pixels to a position, and SizeChangeListener maps a position back to pixels. The category
 * presenter and styleMapper must be set before the paths that use them run.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.map.overlay.BaseLayer;
import app.map.overlay.FillStyle;
import app.map.overlay.Opacity;
import app.lorvinia.style.tabs.TabStyleData;
import app.lorvinia.style.tabs.TabStyleHost;
import app.lorvinia.style.tabs.TabStyleView;
import app.symbol.category.SymbolCategory;
import app.symbol.category.SymbolCategoryPresenter;
import app.symbol.category.SymbolPickerContract;

import unnamed.DispatchRunnable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SizePresenter extends BasePresenter implements TabStyleView {

  /**
   * Each method that uses this throws UninitializedPropertyAccessException when it is null.
   */
  public SymbolPickerContract symbolCategoryPresenter;

  /**
   * Only null-checked before size conversions; the table lookups go by getSizeStyle.
   */
  public TabStyleData styleMapper;

  /**
   * Registers the category presenter, hooks the size picker to SizeChangeListener and puts a
   * DispatchRunnable in the opacity's reset slot; unbindListeners undoes all three.
   */
  @Override
  public void bindListeners() {
    SymbolPickerContract symbolCategoryPresenter = this.symbolCategoryPresenter;
    if (symbolCategoryPresenter != null) {
      ((SymbolCategoryPresenter) symbolCategoryPresenter).registerListener();

      SymbolPickerView symbolPickerView = getView();

      if (symbolPickerView != null) {
        SizeChangeListener sizeChangeListener = new SizeChangeListener(this);
        ((SymbolPickerFragment) symbolPickerView).getSizePicker().setOnValueChangeListener(sizeChangeListener);
      }

      BaseLayer baseLayer = getStyleModel();

      if (baseLayer != null) {
        DispatchRunnable dispatchRunnable = new DispatchRunnable(0, this);
        baseLayer.opacity.resetListener = dispatchRunnable;
      }

    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mSymbolCategoryPresenter");
      throw null;
    }
  }

  /**
   * Rebinds the category presenter with the style and the subclass's categories and selection,
   * moves the size picker to the stored size and the color picker to the alpha value, then binds
   * listeners.
   */
  @Override
  public void refreshView() {
    List<SymbolCategory> symbolCategories;
    FillStyle fillStyle;
    SymbolCategory selectedSymbolCategory;
    int selectedIndex;

    SymbolPickerContract symbolCategoryPresenter = this.symbolCategoryPresenter;
    if (symbolCategoryPresenter != null) {
      {
        BaseLayer baseLayer = getStyleModel();
        fillStyle = baseLayer != null ? baseLayer.style : null;
      }
      symbolCategories = getSymbolCategories();
      selectedSymbolCategory = getSymbolCategory();
      selectedIndex = getSelectedIndex();
      ((SymbolCategoryPresenter) symbolCategoryPresenter).bind(fillStyle, symbolCategories, selectedSymbolCategory, selectedIndex);

      BaseLayer baseLayer = getStyleModel();
      if (baseLayer != null) {
        // The stored size is in pixels; updateSizeProgress converts it to a picker position.
        updateSizeProgress(baseLayer.getOpacity());
      }
      BaseLayer baseLayer2 = getStyleModel();
      if (baseLayer2 != null) {
        Opacity opacity = baseLayer2.alpha;
        if (opacity != null) {
          // The alpha value is handed to the color picker as a color int.
          int color = opacity.getValue();

          SymbolPickerView symbolPickerView = getView();

          if (symbolPickerView != null) {
            ((SymbolPickerFragment) symbolPickerView).getColorPicker().setColor(color);
          }
        }
      }
      // Listeners are attached after the widgets are set, so on a first refresh those programmatic
      // updates reach no SizeChangeListener.
      bindListeners();
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mSymbolCategoryPresenter");
    throw null;
  }

  /**
   * Stores the host and refreshes if a layer is already bound. It then sets the color, hands the
   * category presenter to the view, sets the category, dropdown and size labels and the picker
   * range, and refreshes again at the end.
   */
  @Override
  public void attachView(TabStyleHost tabStyleHost) {
    Intrinsics.checkParameterIsNotNull(tabStyleHost, "view");
    Intrinsics.checkParameterIsNotNull(tabStyleHost, "view");
    // The host must be a StyleView here, and getView later casts it to SymbolPickerView.
    this.view = (StyleView) tabStyleHost;
    if (getStyleModel() != null) {
      refreshView();
    }
    SymbolPickerView symbolPickerView = getView();
    if (symbolPickerView != null) {
      BaseLayer baseLayer = getStyleModel();
      Opacity opacity;
      Number color;
      if (baseLayer != null && (opacity = baseLayer.alpha) != null) {
        color = opacity.getValue();
      } else {
        color = null;
      }

      if (color != null) {
        ((SymbolPickerFragment) symbolPickerView).getColorPicker().setColor(color.intValue());
      }
    }
    SymbolPickerView symbolPickerView2 = getView();
    if (symbolPickerView2 != null) {
      SymbolPickerContract symbolCategoryPresenter = this.symbolCategoryPresenter;
      if (symbolCategoryPresenter != null) {
        // Throws only when a view is attached and the category presenter is missing.
        symbolPickerView2.bindSymbolCategoryPresenter(symbolCategoryPresenter);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("mSymbolCategoryPresenter");
        throw null;
      }
    }
    SymbolPickerView symbolPickerView3 = getView();
    if (symbolPickerView3 != null) {
      int category_name_res = getCategoryNameRes();
      ((SymbolPickerFragment) symbolPickerView3).getSymbolCategoryLayout().setSymbolCategoryName(category_name_res);
    }
    SymbolPickerView symbolPickerView4 = getView();
    if (symbolPickerView4 != null) {
      int dropdown_name_res = getDropdownNameRes();
      ((SymbolPickerFragment) symbolPickerView4).getSymbolCategoryLayout().getSymbolDropdownLayout().setDropdownName(dropdown_name_res);
    }
    SymbolPickerView symbolPickerView5 = getView();
    if (symbolPickerView5 != null) {
      int size_label = getSizeLabel();
      ((SymbolPickerFragment) symbolPickerView5).getSizePicker().setText(size_label);
    }
    SymbolPickerView symbolPickerView6 = getView();
    if (symbolPickerView6 != null) {
      app.solver.EnumTables.sizeStyleCheck(getSizeStyle());
      app.solver.EnumTables.sizeStyleCheck(getSizeStyle());

      ((SymbolPickerFragment) symbolPickerView6).getSizePicker().setRange(1, 11);
    }
    // Runs after setRange, so the progress written by updateSizeProgress lands on the configured
    // range.
    if (getStyleModel() != null) {
      refreshView();
    }
  }

  /**
   * Converts a pixel size to a picker position: round(px / density) gives dp, then (dp - minimum)
   * / step. For 72px at density 3.0 with a minimum of 8 and a step of 2 this gives 24dp and
   * position 8. A size below the minimum gives a negative position. With no view, nothing is set.
   */
  public final void updateSizeProgress(int sizePx) {
    Fragment fragment;
    Number finalSize = null;
    Number sizeDpValue;

    SymbolPickerView symbolPickerView = getView();
    if (symbolPickerView != null) {
      fragment = (SymbolPickerFragment) symbolPickerView;
      float size = (float) sizePx;

      Context context = fragment.getContext();
      if (context == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      Resources res = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(res, "context!!.resources");
      // The stored size is in pixels; the picker steps are in dp.
      sizeDpValue = kotlin.math.MathKt.roundToInt(size / res.getDisplayMetrics().density);
    } else {
      sizeDpValue = null;
    }
    if (sizeDpValue != null) {

      int sizeDp = sizeDpValue.intValue();
      TabStyleData tabStyleData = styleMapper;
      if (tabStyleData != null) {
        int size_style_id = getSizeStyle();

        int minSize = app.solver.EnumTables.sizeStyleMinSize(size_style_id);
        int step = app.solver.EnumTables.sizeStyleStep(size_style_id);

        // Integer division drops any remainder, so 25dp with the same minimum and step also lands
        // on 8.
        finalSize = (sizeDp - minSize) / step;
      } else {
        // Reached only when a view is attached and styleMapper was never set.
        Intrinsics.throwUninitializedPropertyAccessException("mSizeStyleMapper");
        throw null;
      }
    }
    if (finalSize != null) {
      int finalSize3 = finalSize.intValue();
      SymbolPickerView symbolPickerView2 = getView();
      if (symbolPickerView2 != null) {
        ((SymbolPickerFragment) symbolPickerView2).getSizePicker().setProgress(finalSize3);
      }
    }
  }

  /**
   * Mirrors bindListeners; the size picker is detached only while a view is attached.
   */
  @Override
  public void unbindListeners() {
    SymbolPickerContract symbolCategoryPresenter = this.symbolCategoryPresenter;
    if (symbolCategoryPresenter != null) {
      ((SymbolCategoryPresenter) symbolCategoryPresenter).unregisterListener();
      BaseLayer baseLayer = getStyleModel();
      if (baseLayer != null) {
        baseLayer.opacity.resetListener = null;
      }
      SymbolPickerView symbolPickerView = getView();
      if (symbolPickerView != null) {
        ((SymbolPickerFragment) symbolPickerView).getSizePicker().setOnValueChangeListener(null);
      }
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mSymbolCategoryPresenter");
    throw null;
  }

  /**
   * Casts the stored host, so a host that is not a SymbolPickerView throws here.
   */
  @Override
  public SymbolPickerView getView() {
    return (SymbolPickerView) view;
  }

  /**
   * Subclasses supply the category data, selection, size style and label resources that
   * refreshView and attachView read.
   */
  public abstract SymbolCategory getSymbolCategory();
  public abstract int getSelectedIndex();
  public abstract int getSizeStyle();
  public abstract int getSizeLabel();
  public abstract List<SymbolCategory> getSymbolCategories();
  public abstract int getCategoryNameRes();
  public abstract int getDropdownNameRes();
}
