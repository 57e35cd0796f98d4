/*
 * Presenter for the color tab, pairing a color picker with an opacity picker. attachView stores
 * the host fragment, labels the opacity picker and gives it opacityPickerPresenter. bindStyle then
 * stores the style layer, passes the subclass's opacity item to the opacity presenter and sets the
 * picker's color. Listener binding is left entirely to the opacity presenter. bindStyle reads the
 * view field, so attachView must run before it.
 */
package app.lorvinia.style.tabs.picker;

import app.map.overlay.BaseLayer;
import app.map.overlay.Opacity;
import app.lorvinia.style.tabs.TabStyleHost;
import app.ui.opacity.OpacityPresenter;
import app.ui.opacity.OpacityPresenterImpl;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;
import com.zenvezo.discovermobile.widget.opacitypicker.OpacityPickerLayout;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorPickerPresenter implements ColorPickerView {

  public ColorPickerHost view;
  public BaseLayer styleItem;

  /**
   * attachView throws if this is null; bindStyle and the listener methods cast it to
   * OpacityPresenterImpl.
   */
  public OpacityPresenter opacityPickerPresenter;

  public abstract Opacity getColorPickerItem();

  /**
   * Binds the style item and shows its color, if it has one.
   *
   * @param baseStyleItem the style item to bind
   */
  @Override
  public void bindStyle(BaseLayer baseStyleItem) {
    this.styleItem =  baseStyleItem;

    ((OpacityPresenterImpl) this.opacityPickerPresenter).setOpacityStyle(getColorPickerItem());
    ColorPickerHost colorPickerHost = this.view;
    Number color = getColorStyleItem().getValue();
    ColorPickerFragment fragment = ((ColorPickerFragment) colorPickerHost);
    // Throws if bindStyle runs before attachView or after detachView, because the view is then
    // null.
    Objects.requireNonNull(fragment);
    // If the color item has no value, the picker's color is left as it was.
    if (color != null) {
      int intVal = color.intValue();
      ((SelectColorLayout) fragment.findCachedView(R.id.color_picker)).setColor(intVal);
    }
  }

  /**
   * Initialize the presenter with a view
   *
   * @param view The view to bind to.
   */
  @Override
  public void attachView(TabStyleHost view) {
    ColorPickerHost pickerView = (ColorPickerHost) view;
    this.view = pickerView;

    ColorPickerFragment fragment = ((ColorPickerFragment) this.view);
    ((OpacityPickerLayout) fragment.findCachedView(R.id.opacity_picker_layout)).setOpacityTextDesc(R.string.opacity_label);
    ColorPickerHost containingFragment = this.view;

    ColorPickerFragment localPicker = (ColorPickerFragment) containingFragment;

    OpacityPresenter presenter = this.opacityPickerPresenter;

    Objects.requireNonNull(localPicker);
      Intrinsics.checkParameterIsNotNull(presenter, "opacityPickerPresenter");
    ((OpacityPickerLayout) localPicker.findCachedView(R.id.opacity_picker_layout)).setOpacityPickerPresenter(presenter);
  }

  /**
   * Detaches the view
   */
  @Override
  public void detachView() {
    // Until attachView runs again, bindStyle will throw on the null view.
    this.view = null;
  }

  @Override
  public void unbindListeners() {
    ((OpacityPresenterImpl) this.opacityPickerPresenter).detachStyleListener();
  }

  @Override
  public void bindListeners() {
    ((OpacityPresenterImpl) this.opacityPickerPresenter).attachListeners();
  }
}
