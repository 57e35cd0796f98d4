/*
 * Base for rules that turn a field's name/value pairs into typed values. The constructor runs
 * collectValues twice: once against all parameter labels and once against the NULLABLE,
 * MIN_NUMERIC and MAX_NUMERIC labels, each time passing matching pairs to the subclass's convert.
 * INCREMENT and PARAMETER results set incrementValue, repeatValue, parameterType, constrained and
 * discoverCode, in place of entering the list or alongside it. Last, buildPickList fills pickList.
 */
package model.rule;

import app.geo.structure.parse.StructureFieldReader;
import app.models.LayerDetails;
import map.form.field.FieldType2;
import app.model.ParamValue;
import app.parameters.ParameterName;
import model.value.RuleListValue;
import model.value.TypedValue2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Rule {


    /**
     * Filled once in the static block: each ParameterName is keyed by its label, except the key
     * Nullable, which is removed. If two constants share a label, the later one in declaration
     * order wins.
     */
    public static Map<String, ParameterName> typesByName = new HashMap<>();
    public static Map<String, ParameterName> specialTypesByName = new HashMap<>();

    static {

        List<ParameterName> specialTypes = new ArrayList<>();
        specialTypes.add(ParameterName.NULLABLE);
        specialTypes.add(ParameterName.MIN_NUMERIC);
        specialTypes.add(ParameterName.MAX_NUMERIC);

        for (ParameterName type : ParameterName.values()) {
            typesByName.put(type.label, type);
        }
        typesByName.remove("Nullable");

        for (ParameterName type : specialTypes) {
            specialTypesByName.put(type.label, type);
        }
    }

    public app.parameters.FieldType2 dataType;
    public String fieldName;
    public final List<ParamValue> rulePairs;
    public List<TypedValue2> typedValues;
    public List<TypedValue2> specialValues; // NULLABLE, MIN_NUMERIC and MAX_NUMERIC values
    public Map<String, LayerDetails> extras = new HashMap<>();
    public TypedValue2 repeatValue;
    public TypedValue2 incrementValue;
    public FieldType2 parameterType;
    public boolean constrained;
    public boolean discoverCode;
    public RuleListValue pickList;

    /**
     * rulePairs must be assigned before collectValues and buildPickList read it. Both call
     * overridable methods before any subclass constructor body runs.
     */
    public Rule(app.parameters.FieldType2 dataType, String fieldName, List<ParamValue> rulePairs) {
        this.dataType = dataType;
        this.fieldName = fieldName;
        this.rulePairs = rulePairs;
        this.typedValues = collectValues(typesByName);
        this.specialValues = collectValues(specialTypesByName);
        this.pickList = buildPickList();
    }

    /**
     * A null conversion is dropped. INCREMENT goes only to incrementValue. Every other result,
     * including a PARAMETER whose value is not a FieldType2, is appended in pair order.
     */
    public final List<TypedValue2> collectValues(Map<String, ParameterName> namesByType) {
        List<TypedValue2> ve = new ArrayList<>();
        for (ParamValue rule: this.rulePairs) {
            if (namesByType.containsKey(rule.name)) {
                TypedValue2 nv = this.convert(namesByType, rule);
                if (nv != null) {
                    if (nv.type == ParameterName.INCREMENT) {
                        this.incrementValue = nv;
                    } else if (nv.type == ParameterName.PARAMETER && nv.value instanceof FieldType2) {
                        // A repeat marker becomes a value-less REPEAT_VALUE entry in repeatValue
                        // and is not added to the list.
                        if (nv.value == FieldType2.REPEAT_VALUE) {
                            this.repeatValue = new TypedValue2<Void>(ParameterName.REPEAT_VALUE, null);
                        } else {
                            FieldType2 paramType = (FieldType2) nv.value;
                            // a parameter naming a structure attribute constrains the rule
                            if (Arrays.asList(StructureFieldReader.attributeNames).contains(paramType.label)) {
                                if (paramType != FieldType2.DIP) {
                                    this.parameterType = (FieldType2) nv.value;
                                }
                                this.constrained = true;
                            } else if (nv.value == FieldType2.DISCOVER_CODE) {
                                this.discoverCode = true;
                                // For a discover-code parameter, an ENABLED false entry goes into
                                // the list just ahead of the parameter itself.
                                ve.add(new TypedValue2(ParameterName.ENABLED, Boolean.valueOf(false)));
                            }
                            ve.add(nv);
                        }
                    } else {
                        ve.add(nv);
                    }
                }
            }
        }
        return ve;
    }

    public boolean hasPickList() {
        return this.pickList != null;
    }

    public RuleListValue buildPickList() {
        return null;
    }

    public abstract TypedValue2 convert(Map<String, ParameterName> namesByType, ParamValue rule);

}
