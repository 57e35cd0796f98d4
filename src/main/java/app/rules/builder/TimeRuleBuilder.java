/*
 * Builds a single binding for time fields. Ordinal 0 disables the field, ordinals 8 and 12 set a
 * minimum time and ordinals 7 and 11 a maximum time, each from the condition's Date. Other types
 * use the base mappings.
 */
package app.rules.builder;

import java.util.Date;

import app.ui.field.filter.EnabledBinding;
import app.ui.field.filter.MaxTimeBinding;
import app.ui.field.filter.MinTimeBinding;
import app.ui.field.filter.ValueBinding;
import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import kotlin.jvm.internal.Intrinsics;

public final class TimeRuleBuilder extends RuleBuilder {
    @Override
    public ValueBinding<?> buildRule(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        AttributeKey type = condition.type;
        if (type != null) {
            // condition types are matched by their ordinal
            switch (type.ordinal()) {
                case 0:
                    return new EnabledBinding(Boolean.FALSE);
                case 8:
                case 12:
                    // These are the same ordinals DateRuleBuilder pairs with date-picker bounds,
                    // but only the time binding is built here.
                    return new MinTimeBinding(CalendarUtils.toCalendar((Date) condition.value));
                case 7:
                case 11:
                    return new MaxTimeBinding(CalendarUtils.toCalendar((Date) condition.value));
            }
        }
        return super.buildRule(condition);
    }
}
