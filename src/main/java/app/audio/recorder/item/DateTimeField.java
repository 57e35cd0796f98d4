/*
 * Date-time field holder that keeps its value in the inherited calendar. prepareCalendar loads
 * that calendar from the model's value text, refreshDisplay opens a bounded time picker on it, and
 * TimeSetListener writes the picked hour and minute back into the same calendar object. Prepare
 * the calendar before refreshDisplay so the picker starts from the stored value.
 */
package app.audio.recorder.item;

import android.app.TimePickerDialog;
import android.view.View;

import app.dataentry.model.DataItemModel;
import app.sylemex.ui.field.picker.TimePickerFactory;
import app.rules.value.format.ShortDateFormatter;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import map.form.field.DateFormats;

public final class DateTimeField extends DateTimeEditHolder {
	
	public TimePickerFactory dateDialogBuilder = new TimePickerFactory();
	
	public DateTimeField(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
	}
	
	@Override
	public SimpleDateFormat getDateFormat() {
		SimpleDateFormat simpleDateTimeFormat = DateFormats.dateTimeFormat;
		Intrinsics.checkExpressionValueIsNotNull(simpleDateTimeFormat, "SIMPLE_DATE_TIME_FORMAT");
		return simpleDateTimeFormat;
	}
	
	@Override
	public int getDrawableResId() {
		return R.drawable.ic_date_range_selector;
	}
	
	@Override
	public void refreshDisplay() {
		// Dialog.show returns at once, so the short-form text is bound from the calendar as it was
		// before any pick. TimeSetListener rebinds it in the long form once a time is chosen.
		TimePickerDialog timePickerDialog = dateDialogBuilder.createTimePickerDialog(getItemContext(),
					new TimeSetListener(this), calendar, minDateMillis, maxDateMillis);
		timePickerDialog.show();
		new ShortDateFormatter(calendar).bindText(this);
	}
	
	@Override
	public void prepareCalendar() {
		Calendar mCalendar = calendar;
		Date value;
		DataItemModel obj = model;
		String inputDate = null;
		if (obj != null && obj.value != null) inputDate = obj.value.toString();
		try {
			// A missing model or value is parsed as empty text. That throws ParseException, as
			// does any text not in the date-time format, so the calendar falls back to the current
			// time.
			Date parse = DateFormats.dateTimeFormat.parse(inputDate == null ? "" : inputDate);
			Intrinsics.checkExpressionValueIsNotNull(parse, "DateFormatConstants.SIMP\u2026FORMAT.parse(value ?: \"\")");
			value = parse;
		} catch (ParseException unused) {
			value = new Date();
		}
		mCalendar.setTime(value);
	}
}
