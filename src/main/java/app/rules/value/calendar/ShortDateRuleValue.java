/*
 * A calendar rule value rendered through ShortDateFormatter, which applies the shared date-only
 * format.
 */
package app.rules.value.calendar;

import app.rules.value.format.ShortDateFormatter;
import app.rules.value.format.ValueFormatter;

public final class ShortDateRuleValue extends CalendarRuleValue {

    @Override
    public ValueFormatter createFormatter() {
        return new ShortDateFormatter(value);
    }
}
