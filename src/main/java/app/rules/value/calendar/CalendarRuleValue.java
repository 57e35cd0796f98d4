/*
 * A rule value holding a Calendar set to the current time at construction. getValue returns the
 * text from the formatter that each subclass supplies.
 */
package app.rules.value.calendar;

import java.util.Calendar;

import app.rules.value.RuleValue;
import app.rules.value.format.ValueFormatter;

public abstract class CalendarRuleValue extends RuleValue<Calendar> {

    public CalendarRuleValue() {
        super(Calendar.getInstance());
    }

    @Override
    public Object getValue() {
        // A new formatter is built on each call, so it reads the value field as it stands at that
        // moment.
        return createFormatter().getValue();
    }

    public abstract ValueFormatter createFormatter();
}
