/*
 * Date-only variant of DateTimeEditHolder, supplying the text formatter, icon and date format used
 * by the shared date/time editing code. It also loads the calendar from the model's value before
 * editing.
 */
package app.audio.recorder.item;

import android.view.View;

import app.dataentry.model.DataItemModel;
import app.rules.value.format.ShortDateFormatter;
import map.form.field.DateFormats;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Date-only entry row.
 */
public final class DateViewHolder extends DateTimeEditHolder {
    public DateViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override
    public void refreshDisplay() {
        // A ShortDateFormatter built on the current calendar writes the text into this row.
        new ShortDateFormatter(this.calendar).bindText(this);
    }

    @Override
    public int getDrawableResId() {
        return R.drawable.ic_date_range_selector;
    }
    
    @Override
    public void prepareCalendar() {
        Date date;
        Calendar calendar = this.calendar;
        DataItemModel model = this.model;
        Object modelValue;
        String value;
        if (model != null && (modelValue = model.value) != null) {
            value = modelValue.toString();
        } else {
            value = null;
        }

        // A missing model or value parses the empty string, which throws ParseException, as does
        // any text not in the date-only format; both fall back to the current date and time.
        try {
            date = DateFormats.dateOnlyFormat.parse(value != null ? value : "");
            Intrinsics.checkExpressionValueIsNotNull(date, "DateFormatConstants.SIMP\u2026FORMAT.parse(value ?: \"\")");
        } catch (ParseException e) {
            date = new Date();
        }

        calendar.setTime(date);
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        // Returns the same shared format object that prepareCalendar parses with, so display and
        // parsing agree.
        SimpleDateFormat dateFormat = DateFormats.dateOnlyFormat;
        Intrinsics.checkExpressionValueIsNotNull(dateFormat, "SIMPLE_DATE_FORMAT");
        return dateFormat;
    }
}
