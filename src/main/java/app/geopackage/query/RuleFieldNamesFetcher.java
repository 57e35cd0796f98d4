/*
 * Collects the lowercased field names of the visible validation rules on one table that match a
 * given rule name and value. apply loads the table's rules through
 * ValidationRuleService.getValidationRules. It drops rules that isRuleVisible hides and keeps
 * those whose rule name and value both equal the stored ones.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRule;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import mil.nga.geopackage.GeoPackage;

public final class RuleFieldNamesFetcher<T> implements GeoPackageFunction {

    public final ValidationRuleService service;
    public final String tableName;
    public final String ruleName;
    public final String ruleValue;

    @Override
    public Object apply(GeoPackage geoPackage) {
        GeoPackage gp = geoPackage;
        ValidationRuleService service = this.service;
        String tableName = this.tableName;
        // A null table name stops with a NullPointerException before any query runs.
        if (tableName == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        String ruleName = this.ruleName;
        String ruleValue = this.ruleValue;
        List<ValidationRule> rules = service.getValidationRules(gp, tableName);
        List list = new ArrayList();
        for (ValidationRule rule : rules) {
            // areEqual treats two nulls as equal, so a null ruleName or ruleValue matches rules
            // whose own name or value is null.
            if (service.isRuleVisible(rule) && Intrinsics.areEqual(rule.getRuleName(), ruleName)) {
                if (Intrinsics.areEqual(rule.getRuleValue(), ruleValue)) {
                    String fieldName = rule.getFieldName();
                    // Rules with no field name are left out. Duplicates are kept, so one field
                    // name can appear more than once when several rules match it.
                    if (fieldName != null) {
                        fieldName = fieldName.toLowerCase();
                        list.add(fieldName);
                    }
                }
            }
        }
        return list;
    }

    public RuleFieldNamesFetcher(ValidationRuleService service, String tableName, String ruleName, String ruleValue) {
        this.service = service;
        this.tableName = tableName;
        this.ruleName = ruleName;
        this.ruleValue = ruleValue;
    }

}
