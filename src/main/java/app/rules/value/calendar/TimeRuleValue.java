/*
 * A calendar rule value rendered through TimeFormatter, which applies the shared date-time format.
 */
package app.rules.value.calendar;

import app.rules.value.format.TimeFormatter;
import app.rules.value.format.ValueFormatter;

public final class TimeRuleValue extends CalendarRuleValue {
    @Override
    public ValueFormatter createFormatter() {
        return new TimeFormatter(value);
    }
}
