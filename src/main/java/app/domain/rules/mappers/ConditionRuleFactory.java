package app.domain.rules.mappers;

import app.rules.value.RuleValue;
import model.condition.Condition;

/**
 * Maps one condition to a rule value. The implementations shown return null when there is no
 * mapping.
 */
public interface ConditionRuleFactory {
    RuleValue<Object> create(Condition<?> condition);
}
