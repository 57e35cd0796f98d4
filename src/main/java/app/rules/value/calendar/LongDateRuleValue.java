/*
 * A calendar rule value rendered through LongDateFormatter, which applies the shared date-time
 * format.
 */
package app.rules.value.calendar;

import app.rules.value.format.LongDateFormatter;
import app.rules.value.format.ValueFormatter;

public final class LongDateRuleValue extends CalendarRuleValue {

    @Override
    public ValueFormatter createFormatter() {
        return new LongDateFormatter(value);
    }
}
