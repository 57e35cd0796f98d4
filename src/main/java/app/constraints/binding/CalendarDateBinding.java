/*
 * Shows the stored value through a DateTextBinding; the value must be a Calendar, or the cast
 * throws ClassCastException.
 */
package app.constraints.binding;

import java.util.Calendar;

import app.constraints.DateTextBinding;
import app.constraints.ValueBinding;

public class CalendarDateBinding extends CalendarBinding {
    @Override
    public ValueBinding<Calendar> createDelegate() {
        return new DateTextBinding((Calendar)value);
    }
}
