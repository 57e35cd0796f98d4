/*
 * Adds float interval bindings on top of the generic builder. Ordinal 13 sets an interval start
 * and ordinal 14 an interval end, both from the condition's float form. Every other type passes
 * through GenericRuleBuilder to RuleBuilder's mappings.
 */
package app.rules.builder;

import app.ui.field.filter.FloatIntervalEndBinding;
import app.ui.field.filter.FloatIntervalStartBinding;
import app.ui.field.filter.ValueBinding;
import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionalRuleBuilder extends GenericRuleBuilder {
    @Override
    public ValueBinding<?> buildRule(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        AttributeKey type = condition.type;
        if (type != null) {
            // condition types are matched by their ordinal
            switch (type.ordinal()) {
                case 13:
                    return new FloatIntervalStartBinding(condition.asFloat());
                case 14:
                    return new FloatIntervalEndBinding(condition.asFloat());
            }
        }
        // GenericRuleBuilder adds nothing, so ordinals such as 3 to 5 and 16 resolve in
        // RuleBuilder.
        return super.buildRule(condition);
    }
}
