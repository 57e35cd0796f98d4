/*
 * Passes each time change from the picker to MaxTimeRule.applyMaxTime, together with the stored
 * TimePickerField, the new hour of day and the new minutes.
 */
package app.constraints;

import android.widget.TimePicker;

import app.form.input.TimePickerField;

/** time listener that applies the picked time to a {@link MaxTimeRule} */
public final class DefaultTimeListener implements TimePicker.OnTimeChangedListener {

  public final MaxTimeRule target;
  public final TimePickerField time;

  public DefaultTimeListener(MaxTimeRule target, TimePickerField time) {
    this.target = target;
    this.time = time;
  }

  @Override
  public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minutes) {
    target.applyMaxTime(time, hourOfDay, minutes);
  }
}
