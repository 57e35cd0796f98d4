/*
 * Maps one row of the ValidationRules table through ORMLite annotations: a table name, field name,
 * rule name and rule value, each a required non-null string. The column-name constants are public
 * so the DAO named in the table annotation can build its conditions from the same names these
 * fields map to.
 */
package com.zenvezo.discovermobile.dal.models.validationrule;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ValidationRules", daoClass = ValidationRuleDao.class)
public class ValidationRule {

    public static final String COLUMN_TABLE_NAME = "TableName";
    public static final String COLUMN_FIELD_NAME = "FieldName";
    public static final String COLUMN_RULE_NAME = "RuleName";
    public static final String COLUMN_RULE_VALUE = "RuleValue";

    // Used for configuring the DAO
    public ValidationRule() {}

    /**
     * The table name is also the ORMLite id, so any lookup or update by id keys on this column
     * alone.
     */
    @DatabaseField(canBeNull = false, columnName = COLUMN_TABLE_NAME, id=true)
    private String tableName;

    @DatabaseField(canBeNull = false, columnName = COLUMN_FIELD_NAME)
    private String fieldName;

    @DatabaseField(canBeNull = false, columnName = COLUMN_RULE_NAME)
    private String ruleName;

    @DatabaseField(canBeNull = false, columnName = COLUMN_RULE_VALUE)
    private String ruleValue;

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
