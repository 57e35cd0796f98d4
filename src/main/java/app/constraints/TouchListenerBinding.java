/*
 * Attaches a DropdownTouchListener to autocomplete views, passing the bound Boolean as
 * keepDropdownOnTap. unbind does not remove the listener; it replaces it with one whose
 * keepDropdownOnTap is false.
 */
package app.constraints;

import app.ui.view.contract.AutoCompleteView;
import app.ui.view.contract.BaseView;

public class TouchListenerBinding extends ValueBinding<Boolean> {

  public TouchListenerBinding(Boolean keepDropdownOnTap) {
    super(keepDropdownOnTap);
  }

  @Override
  public void bind(BaseView view) {
    // The Boolean is unboxed before the type check, so a null value throws for every view.
    boolean keepDropdownOnTap = value.booleanValue();
    if (view instanceof AutoCompleteView)
      view.setOnTouchListener(new DropdownTouchListener((AutoCompleteView) view, keepDropdownOnTap));
  }

  @Override
  public void unbind(BaseView view) {
    if (view instanceof AutoCompleteView)
      view.setOnTouchListener(new DropdownTouchListener((AutoCompleteView) view, false));
  }
}
