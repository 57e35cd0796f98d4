/*
 * Same mapping as BooleanRuleFactory: a NULLABLE key gives a BooleanRule built from the value, and
 * any other key gives null.
 */
package app.ui.filter.rule.factory;

import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import app.ui.filter.rule.BooleanRule;
import app.ui.filter.rule.FilterRule;
import kotlin.jvm.internal.Intrinsics;

public final class NullableBooleanRuleFactory implements RuleFactory {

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
