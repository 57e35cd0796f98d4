/*
 * Builds a list of FieldGroup entries for one layer. Visible validation rules are grouped by
 * lower-cased field name into ParamValue lists. Each column with a max length adds a Max_character
 * entry to its field's list. Each resulting field takes its data type from the column with the
 * same lower-cased name, or TEXT when no column matches. Fields with neither a visible rule nor a
 * max length produce no group.
 */
package app.geopackage.query;

import com.zenvezo.discovermobile.dal.models.validationrule.ValidationRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.map.util.MapDomainUtils;
import app.model.FieldGroup;
import app.model.ParamValue;
import app.parameters.FieldType2;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.features.user.FeatureColumn;

public final class FieldSchemaLoader<T> implements GeoPackageFunction {

  public final ValidationRuleService resolver;
  public final String layerName;

  public FieldSchemaLoader(final ValidationRuleService resolver, final String layerName) {
    this.resolver = resolver;
    this.layerName = layerName;
  }

  @Override
  public Object apply(final GeoPackage geoPackage) {

    ArrayList<ValidationRule> fieldValidationRules = new ArrayList<>();
    for (ValidationRule r : resolver.getValidationRules(geoPackage, layerName)) {
      if (resolver.isRuleVisible(r))
        fieldValidationRules.add(r);
    }

    HashMap<String, FieldType2> fieldNameToDataTypeMap = new LinkedHashMap<>();
    List<FeatureColumn> featureColumns = GeoPackageFeatureUtils.getFeatureColumns(geoPackage, layerName);
    for (FeatureColumn featureColumn : featureColumns){
      FieldType2 type = MapDomainUtils.toFieldDataType(featureColumn.getDataType());
      // Column names that differ only in case share one key, and the later column's type replaces
      // the earlier one.
      fieldNameToDataTypeMap.put(featureColumn.getName().toLowerCase(), type);
    }

    List<FeatureColumn> fcols = GeoPackageFeatureUtils.getFeatureColumns(geoPackage, layerName);
    HashMap<String, List<ParamValue>> paramValueMap = new HashMap<>();
    for (ValidationRule r : fieldValidationRules) {
      String fieldName = r.getFieldName().toLowerCase();
      // Example: rules for "Name" and "NAME" both go into the single list under "name", in rule
      // order.
      List<ParamValue> list = (paramValueMap.containsKey(fieldName))
        ? paramValueMap.get(fieldName) : new ArrayList<>();

      list.add(new ParamValue(r.getRuleName(), r.getRuleValue()));

      paramValueMap.put(fieldName, list);
    }

    HashMap<String, ParamValue> maxChars = new HashMap<>();
    for (FeatureColumn fcol : fcols) {
      if (fcol.getMax() != null) {
        maxChars.put(fcol.getName().toLowerCase(), new ParamValue("Max_character", String.valueOf(fcol.getMax())));
      }
    }

    // The max length is appended after any rule parameters, so a field with one rule and a max of
    // 50 ends up with two entries, the last being Max_character "50".
    for (String s : maxChars.keySet()) {
      List<ParamValue> list = (paramValueMap.containsKey(s))
        ? paramValueMap.get(s) : new ArrayList<>();
      list.add(maxChars.get(s));
      paramValueMap.put(s, list);
    }

    List<FieldGroup> dataModel = new ArrayList<>();
    // paramValueMap is a plain HashMap, so the groups follow no column or rule order.
    for (String key : paramValueMap.keySet()) {
      FieldType2 fieldType2 = (fieldNameToDataTypeMap.containsKey(key.toLowerCase()))
        ? fieldNameToDataTypeMap.get(key.toLowerCase()) : FieldType2.TEXT;
      List<ParamValue> v = paramValueMap.get(key);
      FieldGroup dataEntry = new FieldGroup(fieldType2, key, v);
      dataModel.add(dataEntry);
    }

    return dataModel;
  }

}
