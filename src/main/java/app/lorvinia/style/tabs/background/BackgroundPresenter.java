/*
 * Drives the background tab. bindStyle stores the style layer and shows its color and opacity
 * percent. It also makes each check box's checked state match the presenter, and disables a box
 * while it is checked. bindListeners installs two listeners that repeat this on every toggle, and
 * unbindListeners removes them. updateEnabled works out whether each box can be used. Every view
 * access casts the presenter field to BackgroundColorFragment, so the attached view must be one.
 */
package app.lorvinia.style.tabs.background;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.map.overlay.BaseLayer;
import app.map.overlay.ColorLayer;
import app.style.base.StylePresenterBase;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackgroundPresenter extends StylePresenterBase
    implements BackgroundColorView {

  @Override
  public void bindStyle(BaseLayer baseStyleItem) {
    this.styleModel =  baseStyleItem;
    // The color circle shows the fillAlpha value of the subclass's color layer.
    BackgroundContract view = (BackgroundContract) this.presenter;
    ((ColorCircle)
        ((BackgroundColorFragment) view)
            .findCachedView(R.id.default_background_color_circle))
        .setColor(this.getStylePresenter().fillAlpha.getValue());
    // The checked state comes from the subclass and is written to both the check box and
    // setColorChecked. If listeners are already bound and the state changes, setChecked also fires
    // BackgroundColorCheckListener.
    boolean isColorChecked =  this.isColorChecked();

    ((BackgroundColorFragment) view).setColorChecked(isColorChecked);

    this.setColorChecked(isColorChecked);

    // Example: isColorChecked true gives colorCheckEnabled false, so a checked box can't be
    // toggled, while an unchecked one stays enabled.
    boolean colorCheckEnabled = isColorChecked ^ true;

    ((BackgroundColorFragment) view).setColorCheckEnabled(colorCheckEnabled);

    view = (BackgroundContract) this.presenter;

    String opacityString = this.getOpacityPercent();

    BackgroundColorFragment fragment = ((BackgroundColorFragment) view);

    Objects.requireNonNull(fragment);
    // Throws if the subclass returns null. The string is shown as given, so the subclass does any
    // formatting.
    Intrinsics.checkParameterIsNotNull(opacityString, "opacityPercent");
      TextView textView = (TextView) fragment.findCachedView(R.id.default_background_opacity);
      Intrinsics.checkExpressionValueIsNotNull(textView, "default_background_opacity");
      textView.setText(opacityString);
    boolean isOpacityChecked =  this.isOpacityChecked();

    ((BackgroundColorFragment) view).setOpacityChecked(isOpacityChecked);

    this.setOpacityChecked(isOpacityChecked);

    // isColorChecked is reused here to hold the opacity box's enabled flag, the negation of
    // isOpacityChecked.
    isColorChecked = isOpacityChecked ^ true;

    ((BackgroundColorFragment) view).setOpacityCheckEnabled(isColorChecked);
  }

  public abstract ColorLayer getStylePresenter();

  public abstract boolean isColorChecked();

  public abstract boolean isColorDisabled();

  public abstract String getOpacityPercent();

  public abstract boolean isOpacityChecked();

  public abstract boolean isOpacityDisabled();

  public abstract void setColorChecked(boolean z);

  public abstract void setOpacityChecked(boolean z);

  @Override
  public void unbindListeners() {
    // A null listener stops later checked-state changes from reaching the presenter.
    BackgroundContract view = (BackgroundContract) presenter;

      ((CheckBox) ((BackgroundColorFragment) view)
          .findCachedView(R.id.default_background_color_check_box))
          .setOnCheckedChangeListener(null);

    ((CheckBox) ((BackgroundColorFragment) presenter)
        .findCachedView(R.id.default_background_opacity_check_box))
        .setOnCheckedChangeListener(null);
  }

  @Override
  public void bindListeners() {
    BackgroundContract view = (BackgroundContract) this.presenter;

    // A new listener object is made on each bind; it holds only this presenter.
    CompoundButton.OnCheckedChangeListener colorCheckListener = new BackgroundColorCheckListener(this);
    ((CheckBox) ((BackgroundColorFragment) view).findCachedView(R.id.default_background_color_check_box)).setOnCheckedChangeListener(colorCheckListener);
    view = (BackgroundContract) this.presenter;
    CompoundButton.OnCheckedChangeListener opacityCheckListener = new BackgroundOpacityCheckListener(this);
    ((CheckBox) ((BackgroundColorFragment) view).findCachedView(R.id.default_background_opacity_check_box)).setOnCheckedChangeListener(opacityCheckListener);
  }

  /**
   * When enabled is true, each box is enabled unless the subclass reports it as disabled. When
   * enabled is false, an unchecked box is still enabled, and a checked box gets enabled && ...,
   * which is false. Example: enabled false with the color box checked disables that box; with the
   * box unchecked, the box is enabled.
   */
  public void updateEnabled(boolean enabled) {
    if (!enabled) {
      BackgroundContract backgroundContract = (BackgroundContract) this.presenter;
      CheckBox colorCheckBox = (CheckBox) ((BackgroundColorFragment) backgroundContract).findCachedView(R.id.default_background_color_check_box);
      Intrinsics.checkExpressionValueIsNotNull(colorCheckBox, "default_background_color_check_box");
      boolean checked = colorCheckBox.isChecked();
        if (!checked) {
          ((BackgroundColorFragment) this.presenter).setColorCheckEnabled(true);
      } else{
          BackgroundContract contract = (BackgroundContract) this.presenter;
          boolean colorCheckEnabled = enabled && isColorDisabled() ^ true;
          ((BackgroundColorFragment) contract).setColorCheckEnabled(colorCheckEnabled);
        }
    } else {
      BackgroundContract contract = (BackgroundContract) this.presenter;
      boolean colorCheckEnabled = enabled && isColorDisabled() ^ true;
      ((BackgroundColorFragment) contract).setColorCheckEnabled(colorCheckEnabled);
    }

    // The opacity check box follows the same rule, using isOpacityDisabled.
    if (!enabled) {
      BackgroundContract backgroundContract = (BackgroundContract) this.presenter;
      CheckBox opacityCheckBox = (CheckBox) ((BackgroundColorFragment) backgroundContract).findCachedView(R.id.default_background_opacity_check_box);
      Intrinsics.checkExpressionValueIsNotNull(opacityCheckBox, "default_background_opacity_check_box");
      boolean checked = opacityCheckBox.isChecked();
      if (!checked) {
        ((BackgroundColorFragment) this.presenter).setOpacityCheckEnabled(true);
      } else {
          BackgroundContract contract = (BackgroundContract) this.presenter;
          boolean opacityCheckEnabled = enabled && this.isOpacityDisabled() ^ true;
        ((BackgroundColorFragment) contract).setOpacityCheckEnabled(opacityCheckEnabled);
      }
    } else{
        BackgroundContract contract = (BackgroundContract) this.presenter;
        boolean opacityCheckEnabled = enabled && this.isOpacityDisabled() ^ true;
      ((BackgroundColorFragment) contract).setOpacityCheckEnabled(opacityCheckEnabled);
    }
  }
}
