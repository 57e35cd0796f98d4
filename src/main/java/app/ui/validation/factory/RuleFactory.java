/*
 * Contract for turning a typed value into a validation rule; the implementations shown return null
 * when no rule applies.
 */
package app.ui.validation.factory;

import android.view.View;

import app.ui.validation.Rule;
import model.value.TypedValue2;

public interface RuleFactory {
	public Rule<Object, View> createRule(TypedValue2 value);
}
