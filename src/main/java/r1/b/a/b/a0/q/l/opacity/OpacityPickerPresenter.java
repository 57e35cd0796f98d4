/*
 * Connects the layer style tabs to an OpacityPresenter. Binding a layer hands it the layer's
 * overlay opacity, and attaching a view gives the picker layout that presenter and its label.
 * Binding and unbinding listeners are delegated to it. Each use of the opacityPickerPresenter
 * field throws UninitializedPropertyAccessException when the field is null.
 */
package r1.b.a.b.a0.q.l.opacity;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.opacitypicker.OpacityPickerLayout;

import app.map.overlay.BaseLayer;
import app.map.overlay.HiddenOverlayLayer;
import app.map.overlay.Opacity;
import app.lorvinia.style.tabs.TabStyleHost;
import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.BasePresenter;
import app.lorvinia.style.tabs.layerstyle.StyleView;
import app.ui.opacity.OpacityPresenter;
import app.ui.opacity.OpacityPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

public final class OpacityPickerPresenter extends BasePresenter implements TabStyleView {
  public OpacityPresenter opacityPickerPresenter;

  @Override
  public void bindListeners() {
    OpacityPresenter opacityPresenter = this.opacityPickerPresenter;
    if (opacityPresenter != null) {
      ((OpacityPresenterImpl) opacityPresenter).attachListeners();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("opacityPickerPresenter");
      throw null;
    }
  }

  @Override
  public void bindStyle(BaseLayer baseLayer) {
    Intrinsics.checkParameterIsNotNull(baseLayer, "styleModel");
    // super stores the layer and, with a view attached, runs refreshView, so the
    // OpacityPresenter's listeners are attached before the opacity is handed over below.
    super.bindStyle(baseLayer);
    OpacityPresenter opacityPresenter = this.opacityPickerPresenter;
    Opacity opacity = null;
    if (opacityPresenter != null) {
      // The layer must be a HiddenOverlayLayer; any other BaseLayer makes this cast throw.
      HiddenOverlayLayer hiddenOverlayLayer = (HiddenOverlayLayer) getStyleModel();
      if (hiddenOverlayLayer != null) {
        opacity = hiddenOverlayLayer.overlayOpacity;
      }
      ((OpacityPresenterImpl) opacityPresenter).setOpacityStyle(opacity);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("opacityPickerPresenter");
    throw null;
  }

  /**
   * Binds listeners right away when a layer is already present; otherwise bindStyle binds them
   * once the layer arrives and this view is set.
   */
  @Override
  public void attachView(TabStyleHost obj) {
    Intrinsics.checkParameterIsNotNull(obj, "view");
    Intrinsics.checkParameterIsNotNull(obj, "view");
    this.view = (StyleView) obj;
    if (getStyleModel() != null) {
      bindListeners();
    }
    OpacityPickerView opacityPickerView = (OpacityPickerView) getView();
    if (opacityPickerView != null) {
      OpacityPresenter opacityPresenter = this.opacityPickerPresenter;
      if (opacityPresenter != null) {
        // The picker layout is reached through the fragment's view cache, so it must exist in the
        // inflated layout.
        OpacityPickerFragment opacityPickerFragment = (OpacityPickerFragment) opacityPickerView;
        Intrinsics.checkParameterIsNotNull(opacityPresenter, "opacityPickerPresenter");
        ((OpacityPickerLayout) opacityPickerFragment.findCachedView(R.id.opacity_picker_layout)).setOpacityPickerPresenter(opacityPresenter);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("opacityPickerPresenter");
        throw null;
      }
    }
    OpacityPickerView opacityPickerView2 = (OpacityPickerView) getView();
    if (opacityPickerView2 != null) {
      OpacityPickerFragment opacityPickerFragment2 = (OpacityPickerFragment) opacityPickerView2;

      ((OpacityPickerLayout) opacityPickerFragment2.findCachedView(R.id.opacity_picker_layout)).setOpacityTextDesc(R.string.opacity_label);
    }
  }

  /**
   * Only the OpacityPresenter's style listener is detached; the layer stays bound.
   */
  @Override
  public void unbindListeners() {
    OpacityPresenter opacityPresenter = this.opacityPickerPresenter;
    if (opacityPresenter != null) {
      ((OpacityPresenterImpl) opacityPresenter).detachStyleListener();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("opacityPickerPresenter");
      throw null;
    }
  }

  @Override
  public StyleView getView() {
    // Casting to OpacityPickerView makes a host of any other type throw here.
    return (OpacityPickerView) view;
  }
}
