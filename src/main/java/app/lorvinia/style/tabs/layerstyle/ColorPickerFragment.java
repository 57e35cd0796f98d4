/*
 * Base for the default-settings page. It exposes the check boxes, color circle, preview image and
 * value text that ColorPresenter reads and writes, and runs the onViewCleared hook after the view
 * is destroyed.
 */
package app.lorvinia.style.tabs.layerstyle;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

import app.lorvinia.style.tabs.BaseStyleFragment;
import com.zenvezo.discovermobile.R;

public abstract class ColorPickerFragment extends BaseStyleFragment implements ColorPickerScreen {

  /**
   * The tab title: these pages hold the layer's default settings.
   */
  @Override
  public int getLayoutId() {
    return R.string.default_style_tab;
  }

  @Override
  public void onViewCleared(){ }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    onViewCleared();
  }

  /**
   * ColorPresenter and the reset actions reach these widgets by casting the view to this class, so
   * subclasses must return the live widgets whenever listeners are bound.
   */
  public abstract CheckBox getFillCheckBox();
  public abstract ColorCircle getColorCircle();
  public abstract CheckBox getShadowCheckBox();
  public abstract CheckBox getPatternCheckBox();
  public abstract CheckBox getGlowCheckBox();
  public abstract ImageView getPreviewImage();
  public abstract TextView getValueText();
}
