/*
 * Maps a condition's attribute type to a text or label rule value. It returns null for a null
 * condition, a null type or any ordinal other than 6, 15 and 17.
 */
package app.domain.rules.mappers;

import app.rules.value.LabelRuleValue;
import app.rules.value.RuleValue;
import app.rules.value.TextRuleValue;
import model.attribute.AttributeKey;

public final class PrimaryRuleFactory implements ConditionRuleFactory {
    @Override
    public RuleValue<Object> create(app.rule.value.RuleValue<?> condition) {
        AttributeKey type = condition != null ? condition.type : null;
        if (type != null) {
            // condition types are matched by their ordinal
            switch (type.ordinal()) {
                case 15:
                    // The raw cast lets a String-typed value be returned as RuleValue<Object>.
                    // Unlike the label branch, a null value here throws on toString.
                    return (RuleValue<Object>) (RuleValue) new TextRuleValue(condition.value.toString());
                case 6:
                case 17:
                    // Ordinals 6 and 17 share this branch, and a null value gives a label with
                    // null text.
                    return (RuleValue<Object>) (RuleValue) new LabelRuleValue(condition.value != null ? condition.value.toString() : null);
            }
        }
        return null;
    }
}
