/*
 * Shared date and time patterns, plus the default time zone's offset, read once when the class
 * loads.
 */
package map.form.field;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public abstract class DateFormats {
    public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("dd MMM yyyy");
    public static final SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm");

    /**
     * Raw offset in milliseconds, excluding any daylight saving shift.
     */
    public static int timeZoneOffset = new GregorianCalendar().getTimeZone().getRawOffset();

}
