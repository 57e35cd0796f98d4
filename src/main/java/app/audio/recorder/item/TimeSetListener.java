/*
 * Writes the hour and minute picked in the time dialog into the field's calendar, leaving the date
 * parts as they were. It then rebinds the field's text in the long date format.
 */
package app.audio.recorder.item;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.rules.value.format.LongDateFormatter;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	public final DateTimeField dateField;
	
	public TimeSetListener(DateTimeField dateField) {
		this.dateField = dateField;
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		dateField.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		dateField.calendar.set(Calendar.MINUTE, minute);
		new LongDateFormatter(dateField.calendar).bindText(dateField);
	}
}
