package com.zenvezo.discovermobile.dal.models.validationrule;

import mil.nga.geopackage.db.GeoPackageDao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import map.form.field.FieldType2;
import lombok.SneakyThrows;

/**
 * The String id type matches the TableName id field.
 */
public class ValidationRuleDao extends GeoPackageDao<ValidationRule, String> {
    public ValidationRuleDao(ConnectionSource cs, Class<ValidationRule> cls) throws SQLException {
        super(cs, cls);
    }

    /**
     * Get all validation rules that match the passed in table name and whose given column holds one of the provided values.
     */
    @SneakyThrows
    private List<ValidationRule> getValidationRules(String tn, String column, String... values) {
        // SneakyThrows lets SQLException escape unchecked. Rows must match the table name and have
        // the column value in the given set.
        List<ValidationRule> result = queryByTableName(tn).and().in(column, (Object[]) values).query();
        return result;
    }

    /**
     * Get all validation rules that match the passed in table name and one of the provided rule values.
     */
    private List<ValidationRule> getValidationRulesByRuleValue(String tn, String... ruleValues) {
        return getValidationRules(tn, ValidationRule.COLUMN_RULE_VALUE, ruleValues);
    }

    /**
     * Query by table name. The query is case insensitive.
     */
    private Where<ValidationRule, String> queryByTableName(String name) {
        // Lowercases both sides so "Wells" and "wells" match. A null name throws here. SelectArg
        // binds the value as a parameter.
        return queryBuilder().where().raw("lower(" + ValidationRule.COLUMN_TABLE_NAME+ ") = ?", new SelectArg(ValidationRule.COLUMN_TABLE_NAME, name.toLowerCase()));
    }

    /**
     * Determine if validation rules exist for the provided table name.
     */
    public boolean containsValidationRulesForTableName(String tableName, String[] ruleValues) throws SQLException {
        List<ValidationRule> validationRules = getValidationRulesByRuleValue(tableName, ruleValues);
        // True when at least one rule matches both the table and one of the rule values.
        return validationRules.size() > 0;
    }

    /**
     * Get a map where each entry is a field and its rule value, for the provided rule names.
     */
    public Map<String, String> getFieldToRuleNameMap(String tableName, String... ruleNames) throws SQLException {
        List<ValidationRule> validationRules = getValidationRules(tableName, ValidationRule.COLUMN_RULE_NAME, ruleNames);
        Map<String, String> fieldToRuleNameMap = new HashMap<>();
        for (ValidationRule vr : validationRules) {
            // If several rules share a field, the last row returned overwrites the earlier ones.
            fieldToRuleNameMap.put(vr.getFieldName(), vr.getRuleValue());
        }
        return fieldToRuleNameMap;
    }

    /**
     * Get a map where each entry is a field and the field types parsed from its matching rule values.
     * Rule values that do not parse to a field type are skipped.
     */
    public Map<String, List<FieldType2>> getFieldsForRuleValues(String tableName, String... ruleValues) throws SQLException {
        List<ValidationRule> validationRules = getValidationRulesByRuleValue(tableName, ruleValues);
        Map<String, List<FieldType2>> fieldsForRuleValues = new HashMap<>();

        for (ValidationRule vr : validationRules) {
            // A null result is treated as an unknown label and skipped.
            FieldType2 fieldType = FieldType2.fromLabel(vr.getRuleValue());
            if (fieldType != null) {
                List<FieldType2> fieldTypes = fieldsForRuleValues.get(vr.getFieldName());
                // A field with several matching rules collects their types in query order.
                if (fieldTypes == null) fieldTypes = new ArrayList<>();
                fieldTypes.add(fieldType);
                fieldsForRuleValues.put(vr.getFieldName(), fieldTypes);
            }
        }
        return fieldsForRuleValues;
    }

    /**
     * Get all validation rules that match the passed in table name.
     */
    @SneakyThrows
    public List<ValidationRule> getValidationRulesByTableName(String tableName) throws SQLException {
        // SneakyThrows lets SQLException escape unchecked.
        return queryByTableName(tableName).query();
    }
}
