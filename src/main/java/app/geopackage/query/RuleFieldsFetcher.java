/*
 * Fetches the map that ValidationRuleDao.getFieldsForRuleValues builds for one table and a set of
 * rule values. It is the function run by ValidationRuleService.getFieldsForRuleValues: the service
 * opens the project's package, and apply only creates the DAO and calls it.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRule;
import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRuleDao;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import map.form.field.FieldType2;
import mil.nga.geopackage.GeoPackage;

public final class RuleFieldsFetcher<T> implements GeoPackageFunction {
    public final ValidationRuleService service;
    public final String tableName;
    public final String[] ruleValues;

    @Override
    public Object apply(GeoPackage geoPackage) {
        Map<String, List<FieldType2>> map;
        ValidationRuleService service = this.service;
        String tableName = this.tableName;
        String[] ruleValues = this.ruleValues;
        // The values are copied before the call, so the DAO gets its own array. A null ruleValues
        // array fails here with a NullPointerException.
        String[] ruleValues2 = Arrays.copyOf(ruleValues, ruleValues.length);

        ValidationRuleDao validationRuleDao = (ValidationRuleDao) geoPackage.createDao(ValidationRule.class);
        try {
            map = validationRuleDao.getFieldsForRuleValues(tableName, Arrays.copyOf(ruleValues2, ruleValues2.length));
        } catch (SQLException e) {
            map = new HashMap<>();
        }
        return map;
    }

    public RuleFieldsFetcher(ValidationRuleService service, String tableName, String[] ruleValues) {
        this.service = service;
        this.tableName = tableName;
        this.ruleValues = ruleValues;
    }
}
