/*
 * Writes the date picked in a DatePickerDialog into the holder's calendar, refreshes the row's
 * text and stores the resulting Date as the model value.
 */
package app.audio.recorder.item;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.dataentry.model.DataItemModel;

import java.util.Date;

/**
 * DatePickerDialog listener
 */

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

	public final DateTimeEditHolder holder;

	public DatePickerListener(final DateTimeEditHolder holder) {
	this.holder = holder;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// Fields 1, 2 and 5 are Calendar's year, month and day of month; the dialog's zero-based
		// month matches Calendar, and the time of day is kept.
		this.holder.calendar.set(1,year);
		this.holder.calendar.set(2,month);
		this.holder.calendar.set(5,dayOfMonth);

		this.holder.refreshDisplay();
		DateTimeEditHolder holder = this.holder;
		Date time = holder.calendar.getTime();
		DataItemModel model = holder.model;
		if (model != null) {
			model.value = time;
		}
    }
}
