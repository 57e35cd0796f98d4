package app.lorvinia.style.tabs.layerstyle;

import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;
import com.zenvezo.discovermobile.widget.sizepicker.SizePickerLayout;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryLayout;

import app.colorpicker.presenter.ColorPickerProvider;

import o1.m.a.d0;

/**
 * Symbol page. The color picker reports to this fragment only between t0, which sets its listener,
 * and p0, which clears it.
 */
public abstract class SymbolPickerFragment extends BasePickerFragment implements SymbolPickerView, ColorPickerProvider {

  @Override
  public void p0() {
    super.p0();
    getColorPicker().setSelectColorListener(null);
  }

  @Override
  public void onViewCleared() {

  }

  @Override
  public void i0() {
    super.i0();
    onViewCleared();
  }

  @Override
  public void t0() {
    super.t0();
    getColorPicker().setSelectColorListener(this);
  }

  @Override
  public d0 getPickerFragmentManager() {
    return z;
  }

  public abstract SelectColorLayout getColorPicker();
  public abstract SizePickerLayout getSizePicker();

  public abstract SymbolCategoryLayout getSymbolCategoryLayout();
}
