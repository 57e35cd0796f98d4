/*
 * Sets the date picker's upper limit from a Calendar on views that are DatePickerTarget. unbind
 * changes nothing, so the limit stays after unbinding.
 */
package app.constraints;

import app.form.input.DatePickerTarget;
import app.ui.view.contract.BaseView;

import java.util.Calendar;

public class MaxDateBinding extends ValueBinding<Calendar> {

  public MaxDateBinding(Calendar value) {
    super(value);
  }

  @Override
  public void bind(BaseView view) {
    if (view instanceof DatePickerTarget) {
      DatePickerTarget target = (DatePickerTarget) view;
      long timeInMillis = value.getTimeInMillis();
      target.datePicker.setMaxDate(timeInMillis);
    }
  }

  @Override
  public void unbind(BaseView view) {
    // nothing to undo
  }


}
