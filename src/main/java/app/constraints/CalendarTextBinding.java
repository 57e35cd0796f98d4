/*
 * Shows a Calendar as view text. bind casts getValue to String, so each subclass must return a
 * formatted string; unbind clears the text.
 */
package app.constraints;

import app.ui.view.contract.BaseView;

import java.util.Calendar;

public abstract class CalendarTextBinding extends ValueBinding<Calendar> {

  public CalendarTextBinding(Calendar date) {
    super(date);
  }

  @Override
  public void bind(BaseView view) {
    view.setText((String) getValue());
  }

  @Override
  public void unbind(BaseView view) {
    view.setText("");
  }

  @Override
  public boolean isCheckable() {
    return true;
  }
}
