package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRule;

import java.util.ArrayList;
import java.util.List;

import app.model.FieldGroup;
import app.model.FieldSpec;
import app.model.ParamValue;
import mil.nga.geopackage.GeoPackage;

/**
 * The form fields of a feature table: one FieldGroup per column that LayerColumnLister keeps, in
 * column order, each with the visible validation rules of its field as (rule name, rule value)
 * parameters. Field names are compared without case, as the lister lower-cases them.
 */
public final class LayerFeaturesQuery<T> implements GeoPackageFunction {
    public final ValidationRuleService service;
    public final String tableName;

    public LayerFeaturesQuery(ValidationRuleService service, String tableName) {
        this.service = service;
        this.tableName = tableName;
    }

    @Override
    public Object apply(GeoPackage geoPackage) {
        List<FieldGroup> groups = new ArrayList<>();
        if (geoPackage == null) {
            return groups;
        }
        List<ValidationRule> rules = service.getValidationRules(geoPackage, tableName);
        List<FieldSpec> fields = (List<FieldSpec>) new LayerColumnLister(tableName).apply(geoPackage);
        for (FieldSpec field : fields) {
            FieldGroup group = new FieldGroup(field);
            for (ValidationRule rule : rules) {
                if (field.name.equalsIgnoreCase(rule.getFieldName()) && service.isRuleVisible(rule)) {
                    group.items.add(new ParamValue(rule.getRuleName(), rule.getRuleValue()));
                }
            }
            groups.add(group);
        }
        return groups;
    }
}
