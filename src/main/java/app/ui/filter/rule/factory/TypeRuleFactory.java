/*
 * Picks a filter rule by the ordinal of the condition's attribute key. Ordinal 2 gives a
 * BooleanRule, 13 a FloatAtMostRule and 14 a FloatAtLeastRule, each built from the condition's
 * value. A null key or any other ordinal gives null.
 */
package app.ui.filter.rule.factory;

import model.attribute.AttributeKey;
import app.rule.value.RuleValue;
import app.ui.filter.rule.BooleanRule;
import app.ui.filter.rule.FilterRule;
import app.ui.filter.rule.FloatAtLeastRule;
import app.ui.filter.rule.FloatAtMostRule;
import kotlin.jvm.internal.Intrinsics;

public final class TypeRuleFactory implements RuleFactory {

    @Override
    public FilterRule<Object> create(RuleValue<?> condition) {
        Intrinsics.checkParameterIsNotNull(condition, "condition");
        AttributeKey attributeKey = condition.type;
        if (attributeKey != null) {
            // rule chosen by the attribute key's ordinal
            int ordinal = attributeKey.ordinal();
            if (ordinal == 2) {
                return (FilterRule<Object>) (FilterRule) new BooleanRule((Boolean) condition.value);
            }
            if (ordinal == 13) {
                return (FilterRule<Object>) (FilterRule) new FloatAtMostRule(condition.asFloat());
            }
            if (ordinal == 14) {
                return (FilterRule<Object>) (FilterRule) new FloatAtLeastRule(condition.asFloat());
            }
        }
        return null;
    }
}
