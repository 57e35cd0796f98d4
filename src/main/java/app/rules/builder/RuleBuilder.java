/*
 * Base class for the builders. buildRule maps a condition's attribute ordinal to one UI binding,
 * and buildRules wraps that result in a list. Subclasses override buildRule to add ordinals and
 * call super for the rest, or override buildRules to return several bindings.
 */
package app.rules.builder;

import java.util.List;

import app.ui.field.filter.DropdownTouchBinding;
import app.ui.field.filter.EnabledBinding;
import app.ui.field.filter.MaxLengthFilter;
import app.ui.field.filter.ValueBinding;
import app.ui.field.filter.VisibilityBinding;
import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import kotlin.jvm.internal.Intrinsics;

public abstract class RuleBuilder {
    public List<ValueBinding<Object>> buildRules(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        ValueBinding<?> rule = buildRule(condition);
        // A null rule gives an empty list, so callers never receive a null entry.
        return rule == null ? kotlin.collections.EmptyList.INSTANCE : (List) kotlin.collections.CollectionsKt.listOf(rule);
    }

    public ValueBinding<?> buildRule(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        AttributeKey type = condition.type;
        if (type != null) {
            // condition types are matched by their ordinal
            switch (type.ordinal()) {
                case 3:
                    // Ordinals 3 to 5 cast the value to Boolean. A value of another type throws
                    // ClassCastException.
                    return new DropdownTouchBinding((Boolean) condition.value);
                case 4:
                    return new EnabledBinding((Boolean) condition.value);
                case 5:
                    return new VisibilityBinding((Boolean) condition.value);
                case 16:
                    // Any Number is accepted. longValue followed by the int cast truncates, so
                    // 12.9 gives 12.
                    return new MaxLengthFilter((int) ((Number) condition.value).longValue());
            }
        }
        // Reached for a null type or any unlisted ordinal.
        return null;
    }
}
