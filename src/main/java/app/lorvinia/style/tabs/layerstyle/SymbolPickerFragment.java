/*
 * Base for symbol picker pages. It exposes the color picker, size picker and category layout that
 * SizePresenter fills in, and passes its fragment manager on through getPickerFragmentManager.
 */
package app.lorvinia.style.tabs.layerstyle;

import com.zenvezo.discovermobile.widget.colorpicker.SelectColorLayout;
import com.zenvezo.discovermobile.widget.sizepicker.SizePickerLayout;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryLayout;

import app.colorpicker.presenter.ColorPickerProvider;

import androidx.fragment.app.FragmentManager;

/**
 * Symbol page. The color picker reports to this fragment only between onResume, which sets its listener,
 * and onPause, which clears it.
 */
public abstract class SymbolPickerFragment extends BasePickerFragment implements SymbolPickerView, ColorPickerProvider {

  @Override
  public void onPause() {
    super.onPause();
    getColorPicker().setSelectColorListener(null);
  }

  @Override
  public void onViewCleared() {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // onViewCleared is empty here, so subclasses override it to drop view references after the
    // superclass has destroyed the view.
    onViewCleared();
  }

  @Override
  public void onResume() {
    super.onResume();
    getColorPicker().setSelectColorListener(this);
  }

  public FragmentManager getPickerFragmentManager() {
    // Fragment.getFragmentManager returns null while the fragment is not associated with one.
    return getFragmentManager();
  }

  public abstract SelectColorLayout getColorPicker();
  public abstract SizePickerLayout getSizePicker();

  public abstract SymbolCategoryLayout getSymbolCategoryLayout();
}
