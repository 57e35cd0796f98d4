package app.lorvinia.style.tabs.layerstyle;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

import app.main.client.map.overlay.style.base.StyleBaseFragment;

/**
 * Exposes the widgets ColorPresenter drives. Each getter must return a live widget while bound,
 * because ColorPresenter uses them without null checks.
 */
public abstract class ColorPickerFragment extends StyleBaseFragment implements ColorPickerScreen {

  @Override
  public void onViewCleared(){ }

  @Override
  public void i0() {
    super.i0();
    onViewCleared();
  }

  public abstract CheckBox getFillCheckBox();
  public abstract ColorCircle getColorCircle();
  public abstract CheckBox getShadowCheckBox();
  public abstract CheckBox getPatternCheckBox();
  public abstract CheckBox getGlowCheckBox();
  public abstract ImageView getPreviewImage();
  public abstract TextView getValueText();
}
