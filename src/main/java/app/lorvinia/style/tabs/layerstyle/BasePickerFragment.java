package app.lorvinia.style.tabs.layerstyle;

import app.lorvinia.style.tabs.BaseStyleFragment;

/**
 * Subclasses override onViewCleared to drop view state; it runs after super.i0.
 */
public abstract class BasePickerFragment extends BaseStyleFragment {

  @Override
  public int getLayoutId() {
    return 2131689792;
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
