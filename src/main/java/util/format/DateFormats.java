/*
 * Holds shared SimpleDateFormat patterns for date, 24-hour time and date-time text, using the
 * default locale for month names. It also holds the default time zone's raw UTC offset in
 * milliseconds. That offset is read once when the class loads and leaves out daylight saving time.
 */
package util.format;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public abstract class DateFormats {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm");
    public static int rawOffset = new GregorianCalendar().getTimeZone().getRawOffset();
}
