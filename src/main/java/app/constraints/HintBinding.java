/*
 * Sets a view's hint from a String and clears it to empty on unbind; getValue returns the string
 * and isCheckable reports false.
 */
package app.constraints;

import app.ui.view.contract.BaseView;

public class HintBinding extends ValueBinding<String> {

  public HintBinding(String string) {
    super(string);
  }

  @Override
  public void bind(BaseView view) {
    view.setHint(value);
  }

  @Override
  public void unbind(BaseView view) {
    view.setHint("");
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public boolean isCheckable() {
    return false;
  }
}
