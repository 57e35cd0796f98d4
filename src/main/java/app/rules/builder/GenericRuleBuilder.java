/*
 * Adds nothing to RuleBuilder. ConditionalRuleBuilder extends it.
 */
package app.rules.builder;

public class GenericRuleBuilder extends RuleBuilder {
}
