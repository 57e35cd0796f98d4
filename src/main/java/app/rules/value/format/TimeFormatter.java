/*
 * Formats the held Calendar's instant as text, or returns an empty string when no Calendar is
 * held.
 */
package app.rules.value.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import map.form.field.DateFormats;
import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter extends ValueFormatter {
    public TimeFormatter(Calendar calendar) {
        super(calendar);
    }


    @Override
    public Object getValue() {
        // This is the same dateTimeFormat that LongDateFormatter uses, so both give identical text
        // for one Calendar.
        SimpleDateFormat simpleDateFormat = DateFormats.dateTimeFormat;
        Calendar calendar = value;
        String format = calendar != null ? simpleDateFormat.format(calendar.getTime()) : "";
        Intrinsics.checkExpressionValueIsNotNull(format, "DateFormatConstants.SIMP…format(ruleValue()?.time)");
        return format;
    }

}
