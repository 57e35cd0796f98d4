/*
 * Maps a rule condition to a filter rule; the factories shown return null when they have no rule
 * for it.
 */
package app.ui.filter.rule.factory;

import app.rule.value.RuleValue;
import app.ui.filter.rule.FilterRule;

public interface RuleFactory {

    FilterRule<Object> create(RuleValue<?> condition);
}
