/*
 * Gives a RequiredRule built from the value's Boolean only when the value type's ordinal is 2, and
 * null for every other type.
 */
package app.ui.validation.factory;

import app.ui.validation.RequiredRule;
import app.ui.validation.Rule;
import model.value.TypedValue2;

public class CheckedRuleFactory implements RuleFactory {
	@Override
	public Rule createRule(TypedValue2 value) {
		switch (value.type.ordinal()) {
			case 2:
				return new RequiredRule(((Boolean) value.value));
			default:
				return null;
		}
	}
}
