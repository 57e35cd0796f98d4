/*
 * Converts only the enum ordinal 0 and the boolean ordinals 5 and 6, returning null for every
 * other pair.
 */
package model.rule;

import app.model.ParamValue;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import model.value.TypedValue2;
import model.value.ValueParser;
import java.util.List;
import java.util.Map;

public class TypeConvertRule extends Rule {

    public TypeConvertRule(FieldType2 dataType, String fieldName, List<ParamValue> rulePairs) {
        super(dataType, fieldName, rulePairs);
    }

    public TypedValue2 convert(Map<String, ParameterName> namesByType, ParamValue rule) {
        ParameterName type = namesByType.get(rule.name);
        String value = rule.value;
        // cases are ParameterName ordinals
        switch (type.ordinal()) {
            case 0:
                return ValueParser.ofEnum(type, value);
            // Ordinal 6 gives a Boolean here, where the other rules read it as a date, a number or
            // a string.
            case 5:
            case 6:
                return ValueParser.ofBoolean(type, value);
            default:
                return null;
        }
    }

}
