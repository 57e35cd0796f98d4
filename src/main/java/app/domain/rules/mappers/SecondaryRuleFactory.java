/*
 * Uses the same ordinal-to-value mapping as PrimaryRuleFactory, returning null for a null
 * condition, a null type or an unlisted ordinal.
 */
package app.domain.rules.mappers;

import app.rules.value.LabelRuleValue;
import app.rules.value.RuleValue;
import app.rules.value.TextRuleValue;
import model.attribute.AttributeKey;

public final class SecondaryRuleFactory implements ConditionRuleFactory {
    @Override
    public RuleValue<Object> create(app.rule.value.RuleValue<?> condition) {
        AttributeKey type = condition != null ? condition.type : null;

        if (type != null) {
            // condition types are matched by their ordinal
            switch (type.ordinal()) {
                case 15:
                    // A null value throws here on toString. The raw cast returns the String-typed
                    // value as RuleValue<Object>.
                    return (RuleValue<Object>) (RuleValue) new TextRuleValue(condition.value.toString());
                case 6:
                case 17:
                    // A null value is allowed and yields a label with null text.
                    return (RuleValue<Object>) (RuleValue) new LabelRuleValue(condition.value != null ? condition.value.toString() : null);
            }
        }
        return null;
    }
}
