/*
 * Reads validation rules for one table, matching the table name regardless of case. It returns
 * them as a presence check, a field-to-special-field map or a list of lowercased fields whose rule
 * value is false. Each query starts from queryByTableName, and SQL errors propagate as
 * SQLException.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.validationrule;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.attribute.SpecialField;

public class ValidationRuleDao extends BaseDaoImpl<ValidationRule, String> {
    public ValidationRuleDao(ConnectionSource connectionSource, Class<ValidationRule> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Narrows the table-name match to rows whose given column equals any of the listed values.
     */
    private List<ValidationRule> getValidationRules(String tableName, String columnName, String... validValues) throws SQLException {
        return queryByTableName(tableName).and().in(columnName, (Object[]) validValues).query();
    }

    private List<ValidationRule> getValidationRulesByRuleName(String tableName, String... ruleNames) throws SQLException {
        return getValidationRules(tableName, ValidationRule.COLUMN_RULE_NAME, ruleNames);
    }

    private List<ValidationRule> getValidationRulesByRuleValue(String tableName, String... ruleValues) throws SQLException {
        return getValidationRules(tableName, ValidationRule.COLUMN_RULE_VALUE, ruleValues);
    }

    /**
     * Uses raw SQL on lower(TableName) with a bound lowercase argument, so "Sites" matches rows
     * stored as "SITES" or "sites"; a null tableName throws a NullPointerException here.
     */
    private Where<ValidationRule, String> queryByTableName(String tableName) {
        return queryBuilder().where().raw("lower(TableName) = ?",
                new SelectArg(ValidationRule.COLUMN_TABLE_NAME, tableName.toLowerCase()));
    }

    /**
     * Fetches every matching rule and checks the list size, so true means at least one rule of
     * this table has a RuleValue among validValues.
     */
    public boolean containsValidationRulesForTableName(String tableName, String[] validValues) throws SQLException {
        List<ValidationRule> workflowValidationRules = getValidationRulesByRuleValue(tableName, validValues);
        return workflowValidationRules.size() > 0;
    }

    public Map<String, List<SpecialField>> getFieldsForRuleParameterValues(String tableName, String... ruleValues) throws SQLException {
        List<ValidationRule> applicableRules = getValidationRulesByRuleValue(tableName, ruleValues);
        Map<String, List<SpecialField>> fieldToSpecialFieldsMap = new HashMap<>();
        for (ValidationRule rule : applicableRules) {
            // Rule values that are not a SpecialField label give null and are skipped. Matching
            // rules are grouped by the field name as stored, keeping duplicates: two matching
            // rules on Date map Date to a two-item list.
            SpecialField specialField = SpecialField.fromLabel(rule.getRuleValue());
            if (specialField != null) {
                List<SpecialField> specialTypes = fieldToSpecialFieldsMap.get(rule.getFieldName());
                if (specialTypes == null) {
                    specialTypes = new ArrayList<>();
                }
                specialTypes.add(specialField);
                fieldToSpecialFieldsMap.put(rule.getFieldName(), specialTypes);
            }
        }
        return fieldToSpecialFieldsMap;
    }

    public List<String> getFieldsWithFalseValueValidationRule(String tableName, String... ruleNames) throws SQLException {
        List<ValidationRule> disallowancesValidationRules = getValidationRulesByRuleName(tableName, ruleNames);
        List<String> disallowedFields = new ArrayList<>();
        for (ValidationRule curRule : disallowancesValidationRules) {
            // parseBoolean is true only for "true" in any case, so "TRUE" is skipped while
            // "false", "no" or "0" mark the field, which is added in lowercase.
            if (!Boolean.parseBoolean(curRule.getRuleValue())) {
                disallowedFields.add(curRule.getFieldName().toLowerCase());
            }
        }
        return disallowedFields;
    }

    public List<ValidationRule> getValidationRulesByTableName(String tableName) throws SQLException {
        return queryByTableName(tableName).query();
    }
}
