/*
 * Forwards each TimePicker change to MinTimeRule.applyMinTime, together with the stored
 * TimePickerField and the new hour and minute.
 */
package app.constraints;

import android.widget.TimePicker;

import app.form.input.TimePickerField;

/** min-val time listener */
public final class AltTimeListener implements TimePicker.OnTimeChangedListener {

  public final MinTimeRule target;
  public final TimePickerField time;

  public AltTimeListener(MinTimeRule target, TimePickerField time) {
    this.target = target;
    this.time = time;
  }

  @Override
  public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minutes) {
    target.applyMinTime(time, hourOfDay, minutes);
  }
}
