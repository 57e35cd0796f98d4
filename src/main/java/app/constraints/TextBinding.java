/*
 * Shows a String as view text and clears it to empty on unbind. getValue returns the string, and
 * the binding reports itself checkable.
 */
package app.constraints;

import app.ui.view.contract.BaseView;

public class TextBinding extends ValueBinding<String> {

  public TextBinding(String string) {
    super(string);
  }

  @Override
  public void bind(BaseView view) {
    view.setText(value);
  }

  @Override
  public void unbind(BaseView view) {
    view.setText("");
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public boolean isCheckable() {
    return true;
  }
}
