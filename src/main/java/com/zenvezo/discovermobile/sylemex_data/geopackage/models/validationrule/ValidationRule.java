/*
 * Maps one row of the ValidationRules table, tying a rule name and value to a field of a named
 * table. All four columns are required strings. ValidationRuleDao reads RuleValue either as a
 * label for a special field type or as boolean text, depending on the query.
 */
package com.zenvezo.discovermobile.sylemex_data.geopackage.models.validationrule;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ValidationRules", daoClass = ValidationRuleDao.class)
public class ValidationRule {
    public static final String COLUMN_TABLE_NAME = "TableName";
    public static final String COLUMN_FIELD_NAME = "FieldName";
    public static final String COLUMN_RULE_NAME = "RuleName";
    public static final String COLUMN_RULE_VALUE = "RuleValue";

    @DatabaseField(columnName = COLUMN_TABLE_NAME, canBeNull = false, id = true)
    private String tableName;
    @DatabaseField(columnName = COLUMN_FIELD_NAME, canBeNull = false)
    private String fieldName;
    @DatabaseField(columnName = COLUMN_RULE_NAME, canBeNull = false)
    private String ruleName;
    /**
     * Kept as text; only "true" in any letter case counts as true for the DAO, and any other text
     * counts as false.
     */
    @DatabaseField(columnName = COLUMN_RULE_VALUE, canBeNull = false)
    private String ruleValue;

    public ValidationRule() {
    }

    public ValidationRule(String tableName, String fieldName, String ruleName, String ruleValue) {
        this.tableName = tableName;
        this.fieldName = fieldName;
        this.ruleName = ruleName;
        this.ruleValue = ruleValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public String getTableName() {
        return tableName;
    }
}
