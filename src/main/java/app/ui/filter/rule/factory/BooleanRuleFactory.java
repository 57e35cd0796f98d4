/*
 * Builds a BooleanRule from a condition whose key is NULLABLE, taking its value as a Boolean; any
 * other key yields null.
 */
package app.ui.filter.rule.factory;

import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import app.ui.filter.rule.BooleanRule;
import app.ui.filter.rule.FilterRule;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanRuleFactory implements RuleFactory {

    @Override
    public FilterRule<Object> create(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        if (condition.type == AttributeKey.NULLABLE) {
            // A condition value that is not a Boolean makes this cast throw.
            return (FilterRule<Object>) (FilterRule) new BooleanRule((Boolean) condition.value);
        }
        return null;
    }
}
