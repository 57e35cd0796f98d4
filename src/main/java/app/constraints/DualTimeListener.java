/*
 * Applies each TimePicker change to both ends of a TimeRangeHolder: the max rule first, then the
 * min rule. Each gets the stored TimePickerField and the new hour and minute.
 */
package app.constraints;

import android.widget.TimePicker;

import app.form.input.TimePickerField;

/** dual range time listener */
public final class DualTimeListener implements TimePicker.OnTimeChangedListener {

  public final TimeRangeHolder target;
  public final TimePickerField time;

  public DualTimeListener(TimeRangeHolder target, TimePickerField time) {
    this.target = target;
    this.time = time;
  }

  @Override
  public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minutes) {
    TimeRangeHolder target = this.target;
    TimePickerField time = this.time;
    target.maxTime.applyMaxTime(time, hourOfDay, minutes);
    target.minTime.applyMinTime(time, hourOfDay, minutes);
  }
}
