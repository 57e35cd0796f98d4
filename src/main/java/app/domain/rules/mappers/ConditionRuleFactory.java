/*
 * Contract for turning one condition into a rule value, or null.
 */
package app.domain.rules.mappers;

import app.rules.value.RuleValue;

public interface ConditionRuleFactory {
    RuleValue<Object> create(app.rule.value.RuleValue<?> condition);
}
