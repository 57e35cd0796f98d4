/*
 * Expands one date condition into a list of bindings that limit both a time picker and a date
 * picker. Lower-bound ordinals yield a minimum pair and upper-bound ordinals a maximum pair. A
 * PARAMETER type disables the field, and every remaining case goes through the inherited
 * buildRule, wrapped as a one-item list or an empty list. Only buildRules is overridden, so
 * buildRule keeps the base mappings.
 */
package app.rules.builder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ui.field.filter.MaxDatePickerBinding;
import app.ui.field.filter.EnabledBinding;
import app.ui.field.filter.MaxTimeBinding;
import app.ui.field.filter.MinDatePickerBinding;
import app.ui.field.filter.MinTimeBinding;
import app.ui.field.filter.ValueBinding;
import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import kotlin.jvm.internal.Intrinsics;

public final class DateRuleBuilder extends RuleBuilder {
    @Override
    public List<ValueBinding<Object>> buildRules(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        List asList;
        AttributeKey type = condition.type;
        if (type != null) {
            // condition types are matched by their ordinal
            switch (type.ordinal()) {
                case 8:
                case 12:
                    // For ordinals 8 and 12, one Calendar is passed to both the time minimum and
                    // the date minimum, so both bounds refer to the same instant.
                    Calendar calendar = CalendarUtils.toCalendar((Date) condition.value);
                    asList = Arrays.asList(new ValueBinding[]{new MinTimeBinding(calendar), new MinDatePickerBinding(calendar)});
                    // This check only guards the Arrays.asList result against null, and it cannot
                    // fail here.
                    Intrinsics.checkExpressionValueIsNotNull(asList, "Arrays.asList(\n         …endar) as InputRule<Any>)");
                    return asList;
                case 7:
                case 11:
                    // Ordinals 7 and 11 pair an upper time bound with a date picker upper bound,
                    // built from one shared Calendar.
                    Calendar calendar2 = CalendarUtils.toCalendar((Date) condition.value);
                    asList = Arrays.asList(new ValueBinding[]{new MaxTimeBinding(calendar2), new MaxDatePickerBinding(calendar2)});
                    Intrinsics.checkExpressionValueIsNotNull(asList, "Arrays.asList(\n         …endar) as InputRule<Any>)");
                    return asList;
            }
        }
        // This check runs after the switch, so a PARAMETER key whose ordinal is 7, 8, 11 or 12
        // would already have returned a bound pair.
        if (condition.type == AttributeKey.PARAMETER) {
            asList = kotlin.collections.CollectionsKt.listOf(new EnabledBinding(Boolean.FALSE));
            return asList;
        }
        ValueBinding rule = buildRule(condition);
        // A null from the base mappings becomes an empty list rather than a list holding null.
        if (rule == null) {
            asList = kotlin.collections.EmptyList.INSTANCE;
        } else {
            asList = kotlin.collections.CollectionsKt.listOf(rule);
        }
        return asList;
    }
}
