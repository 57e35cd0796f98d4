/*
 * Fetches, from the GeoPackage's ValidationRule DAO, the field-to-rule-name map for one table and
 * a single rule name.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRule;
import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRuleDao;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import mil.nga.geopackage.GeoPackage;

import org.jetbrains.annotations.NotNull;

public final class ValidationRuleQuery<T> implements GeoPackageFunction<Map<String, ? extends String>> {
    public final ValidationRuleService fieldRules;
    public final String tableName;
    public final String ruleName;

    @Override
    @NotNull
    public Map<String, String> apply(@NotNull GeoPackage geoPackage) {
        String tableName = this.tableName;
        String[] ruleNames = new String[]{this.ruleName};
        // The DAO is created from the GeoPackage passed to apply, so each call works on that
        // package.
        ValidationRuleDao validationRuleDao = (ValidationRuleDao)geoPackage.createDao(ValidationRule.class);

        Map<String, String> fieldToRuleNameMap;


        try
        {
            // The DAO takes an array of rule names; here the array holds exactly one element,
            // this.ruleName.
            fieldToRuleNameMap = validationRuleDao.getFieldToRuleNameMap(tableName, Arrays.copyOf(ruleNames, 1));
        }
        catch (SQLException sqlEx)
        {
            // A SQL failure is swallowed and yields an empty, insertion-ordered map, so callers
            // see no rules instead of an exception.
            fieldToRuleNameMap = new LinkedHashMap<String, String>();
        }

        return fieldToRuleNameMap;
    }

    public ValidationRuleQuery(@NotNull ValidationRuleService fieldRules, @NotNull String tableName, @NotNull String ruleName) {
        this.fieldRules = fieldRules;
        this.tableName = tableName;
        this.ruleName = ruleName;
    }
}
