/*
 * Sets the checked state of CheckableView views from a Boolean; unbind resets it to unchecked.
 * Other views are left alone.
 */
package app.constraints;

import app.ui.view.contract.BaseView;
import app.ui.view.contract.CheckableView;

public class CheckedBinding extends ValueBinding<Boolean> {

  public CheckedBinding(Boolean checked) {
    super(checked);
  }

  @Override
  public void bind(BaseView view) {
    // value is unboxed before the type check, so a null value throws even for views that are not
    // checkable.
    boolean checked = value.booleanValue();
    if (view instanceof CheckableView) {
      ((CheckableView) view).setChecked(checked);
    }
  }

  @Override
  public void unbind(BaseView view) {
    if (view instanceof CheckableView) {
      ((CheckableView) view).setChecked(false);
    }
  }

  @Override
  public Object getValue() {
    return value;
  }
}
