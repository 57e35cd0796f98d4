/*
 * Shows the stored Calendar as a single line of text through a TextBinding delegate.
 */
package app.constraints.binding;

import java.util.Calendar;

import map.form.field.DateFormats;
import app.constraints.TextBinding;
import app.constraints.ValueBinding;

/**
 * Name: CalendarRangeBinding
 *
 * Binding which combines date/time to single info.
 */
public class CalendarRangeBinding extends CalendarBinding {
    @Override
    public ValueBinding<String> createDelegate() {
        // Throws ClassCastException if the stored value is not a Calendar.
        Calendar cal = ((Calendar)value);
        long time = cal.getTimeInMillis();
        String date = DateFormats.dateOnlyFormat.format(time);
        String timeString = DateFormats.timeOnlyFormat.format(time);
        // Joins the two parts as "<date>, <time>", both formatted from the same millisecond
        // instant.
        String format = String.format("%s, %s", date, timeString);
        return new TextBinding(format);
    }
}
