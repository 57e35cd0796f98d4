/*
 * Uses RuleBuilder's mappings unchanged, with no overrides of its own.
 */
package app.rules.builder;

public class PlainRuleBuilder extends RuleBuilder {
}
