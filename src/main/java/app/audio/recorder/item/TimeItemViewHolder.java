/*
 * Time field of a form, backed by the holder's shared calendar. prepareCalendar fills that
 * calendar from the model value using the shared date-time format. refreshDisplay opens a time
 * picker seeded with the calendar and its min and max bounds, and TimeSetListener2 writes the
 * chosen hour and minute back into the same calendar. attachListener routes taps on the edit text
 * to an action listener with code 14.
 */
package app.audio.recorder.item;

import android.view.View;

import com.zenvezo.discovermobile.sylemex_ui.R;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.sylemex.ui.field.picker.TimePickerFactory;
import app.dataentry.model.DataItemModel;
import app.rules.value.format.ShortDateFormatter;
import map.form.field.DateFormats;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActionClickListener;

public final class TimeItemViewHolder extends DateTimeEditHolder {
    public static final int INDEX;
    public TimePickerFactory pickerFactory = new TimePickerFactory();

    static {
        INDEX = 0;
    }

    @Override
    public int getDrawableResId() {
        return R.drawable.ic_access_time_selector;
    }

    public TimeItemViewHolder(View view) {
        super(view);
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        // The same shared format that prepareCalendar parses with.
        SimpleDateFormat simpleDateFormat = DateFormats.dateTimeFormat;
        Intrinsics.checkNotNullExpressionValue(simpleDateFormat, "SIMPLE_DATE_TIME_FORMAT");
        return simpleDateFormat;
    }

    @Override
    public void refreshDisplay() {
        // The picker is shown first, then the text is bound with the short formatter from the
        // calendar as it stands, before any choice. After a choice, the listener rebinds with the
        // long formatter.
        this.pickerFactory.createTimePickerDialog(getItemContext(), new TimeSetListener2(this), this.calendar, this.minDateMillis, this.maxDateMillis).show();
        new ShortDateFormatter(this.calendar).bindText(this);
    }

    @Override
    public void prepareCalendar() {
        Calendar calendar = this.calendar;
        DataItemModel dataItemModel = this.model;
        Object value;
        String text;
        if (dataItemModel != null && (value = dataItemModel.value) != null) {
            text = value.toString();
        } else {
            text = null;
        }
        Date date;
        try {
            // A null model value becomes an empty string, which the parser rejects, so an empty
            // field also falls back to the current time.
            date = DateFormats.dateTimeFormat.parse(text == null ? "" : text);
            Intrinsics.checkNotNullExpressionValue(date, "DateFormatConstants.SIMP\u2026FORMAT.parse(value ?: \"\")");
        } catch (ParseException e) {
            // Unparsable values fall back to the current time
            date = new Date();
        }
        calendar.setTime(date);
    }

    @Override
    public void attachListener() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((TextInputEditText) view.findViewById(R.id.item_edit_text)).setOnClickListener(new ActionClickListener(14, this));
    }
}
