/*
 * A final builder that uses RuleBuilder's mappings with no overrides.
 */
package app.rules.builder;

public final class SimpleRuleBuilder extends RuleBuilder {
}
