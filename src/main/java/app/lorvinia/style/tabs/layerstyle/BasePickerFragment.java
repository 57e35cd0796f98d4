/*
 * Base for picker pages: it supplies the tab title resource and runs the empty onViewCleared hook
 * after the superclass tears down the view, so subclasses can override it.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.lorvinia.style.tabs.BaseStyleFragment;
import com.zenvezo.discovermobile.R;

public abstract class BasePickerFragment extends BaseStyleFragment {

  @Override
  public int getLayoutId() {
    return R.string.layer_style_tab;
  }

  @Override
  public void onViewCleared() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    onViewCleared();
  }
}
