/*
 * Builds a single UI binding for calendar fields. Ordinal 0 disables the field, and ordinals 9 and
 * 10 set the date picker's upper and lower bounds from the condition's Date. Every other type
 * falls back to the base builder's shared mappings.
 */
package app.rules.builder;

import java.util.Date;

import app.ui.field.filter.MaxDatePickerBinding;
import app.ui.field.filter.EnabledBinding;
import app.ui.field.filter.MinDatePickerBinding;
import app.ui.field.filter.ValueBinding;
import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarRuleBuilder extends RuleBuilder {
    @Override
    public ValueBinding<?> buildRule(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        AttributeKey type = condition.type;
        if (type != null) {
            // condition types are matched by their ordinal
            switch (type.ordinal()) {
                case 0:
                    return new EnabledBinding(Boolean.FALSE);
                case 9:
                    // The value must be a Date, which CalendarUtils copies into a new Calendar.
                    return new MaxDatePickerBinding(CalendarUtils.toCalendar((Date) condition.value));
                case 10:
                    return new MinDatePickerBinding(CalendarUtils.toCalendar((Date) condition.value));
            }
        }
        // Null types and unmatched ordinals reach the base mappings, which may still return null.
        return super.buildRule(condition);
    }
}
