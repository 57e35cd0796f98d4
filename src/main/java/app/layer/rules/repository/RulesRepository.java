package app.layer.rules.repository;

/**
 * Source of a project's validation rules; FieldRuleLoader reads them through the
 * ValidationRuleReader that implements it.
 */
public interface RulesRepository {
}
