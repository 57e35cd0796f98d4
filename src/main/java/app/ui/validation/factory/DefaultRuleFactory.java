/*
 * Picks a validation rule by the value type's ordinal: 2 gives a RequiredRule from the Boolean
 * value, 13 a MinFloatRule and 14 a MaxFloatRule, both from asFloat(). Any other ordinal yields
 * null, so callers must skip null results.
 */
package app.ui.validation.factory;

import app.ui.validation.MaxFloatRule;
import app.ui.validation.MinFloatRule;
import app.ui.validation.RequiredRule;
import app.ui.validation.Rule;
import model.value.TypedValue2;

public class DefaultRuleFactory implements RuleFactory {
	@Override
	public Rule createRule(TypedValue2 value) {
		switch (value.type.ordinal()) {
			case 2:
				return new RequiredRule(((Boolean) value.value));
			case 13:
				return new MinFloatRule(value.asFloat());
			case 14:
				return new MaxFloatRule(value.asFloat());
			default:
				return null;
		}
	}
}
