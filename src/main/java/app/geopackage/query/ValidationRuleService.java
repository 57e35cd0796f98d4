/*
 * Serves validation-rule queries for project GeoPackages. Each of its four project-level lookups
 * opens the named project through GeoPackageOpener.openWritableAndApply with false. Each hands the
 * opener a function from this package (LayerFeaturesQuery, RuleFieldsFetcher,
 * RuleFieldNamesFetcher or RuleExistenceChecker) and casts the untyped result. Some of those
 * functions call back into getValidationRules or isRuleVisible on an already open package.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRule;
import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRuleDao;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import map.form.field.FieldType2;
import app.model.FieldGroup;
import map.layer.marker.Savable;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.features.columns.GeometryColumns;

public final class ValidationRuleService implements Savable {
    public final GeoPackageOpener geoPackageOpener;

    public ValidationRuleService(GeoPackageOpener mGeoPackageOpener) {
        this.geoPackageOpener = mGeoPackageOpener;
    }

    /**
     * Reads all rules for one table from an already open package. A SQLException becomes an
     * unchecked GeoPackageException whose message names the DAO, the table and GeometryColumns.
     */
    public final List<ValidationRule> getValidationRules(GeoPackage geoPackage, String tableName) {
        ValidationRuleDao validationRuleDao = (ValidationRuleDao) geoPackage
                .createDao(ValidationRule.class);
        try {
            List<ValidationRule> rules = validationRuleDao.getValidationRulesByTableName(tableName);
            return rules;
        } catch (SQLException e) {
            String format = String.format("Failed to retrieve %s for table name: %s. Exception retrieving %s.",
                    Arrays.copyOf(new Object[]{ValidationRuleDao.class.getSimpleName(), tableName,
                            GeometryColumns.class.getSimpleName()}, 3));
            throw new GeoPackageException(format, e);
        }
    }

    public List<FieldGroup> getLayerFeatures(String layerName, String projectName) {
        // The result is cast without a check to a list of FieldGroup.
        Object apply = this.geoPackageOpener.openWritableAndApply(projectName,false, new LayerFeaturesQuery<>(this, layerName));
        return (List) apply;
    }

    public Map<String, List<FieldType2>> getFieldsForRuleValues(String layerName, String loadedProjectName, String... ruleValues) {
        // The varargs ruleValues reach RuleFieldsFetcher as one array, which the fetcher copies
        // before querying.
        Object apply = this.geoPackageOpener.openWritableAndApply(loadedProjectName, false, new RuleFieldsFetcher<>(this, layerName, ruleValues));
        return (Map) apply;
    }

    public List<String> getFieldNamesForRule(String layerName, String projectName, String ruleName, String ruleValue) {
        // Returns the lowercased, possibly repeated field names that RuleFieldNamesFetcher
        // collects.
        Object apply = this.geoPackageOpener.openWritableAndApply(projectName, false, new RuleFieldNamesFetcher<>(this, layerName, ruleName, ruleValue));
        return (List) apply;
    }

    /**
     * Returns false only when the rule's name is in excludedRuleNames. A rule with a null name
     * counts as visible, because the list holds no null.
     */
    public final boolean isRuleVisible(ValidationRule rule) {
        String[] ruleNames = excludedRuleNames;
        if (kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(ruleNames, ruleNames.length)).contains(rule.getRuleName())) {
            return false;
        }
        return true;
    }

    public boolean hasValidationRules(String layerName, String loadedProjectName, String[] validationRulesValues) {
        Object apply = this.geoPackageOpener.openWritableAndApply(loadedProjectName, false,
                new RuleExistenceChecker<>(this, layerName, validationRulesValues));
        // The checker reports a database error as false, so this unboxing receives a non-null
        // Boolean.
        return ((Boolean) apply).booleanValue();
    }

    public static final String[] excludedRuleNames = new String[]{"MAP_STYLE"};

}
