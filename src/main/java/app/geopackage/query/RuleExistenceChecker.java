/*
 * Answers whether the validation-rule table holds rules for a given feature table and set of rule
 * values, as the function that ValidationRuleService.hasValidationRules runs. The check itself is
 * ValidationRuleDao.containsValidationRulesForTableName. apply boxes its answer as a Boolean,
 * which the service unboxes.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRule;
import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRuleDao;

import java.sql.SQLException;

import mil.nga.geopackage.GeoPackage;

public final class RuleExistenceChecker<T> implements GeoPackageFunction {

    public final ValidationRuleService service;
    public final String tableName;
    public final String[] ruleValues;

    @Override
    public Object apply(GeoPackage geoPackage) {
        boolean containsRules;
        ValidationRuleService service = this.service;
        String tableName = this.tableName;
        String[] ruleValues = this.ruleValues;

        ValidationRuleDao dao = (ValidationRuleDao) geoPackage.createDao(ValidationRule.class);
        try {
            containsRules = dao.containsValidationRulesForTableName(tableName, ruleValues);
        } catch (SQLException e) {
            containsRules = false;
        }
        return Boolean.valueOf(containsRules);
    }

    public RuleExistenceChecker(ValidationRuleService service, String tableName, String[] ruleValues) {
        this.service = service;
        this.tableName = tableName;
        this.ruleValues = ruleValues;
    }

}
