/*
 * Turns one pair of an integer field into a typed value by ParameterName ordinal: enum, boolean,
 * Integer, raw String or Long. Unlisted ordinals give null, and collectValues then skips the pair.
 */
package model.rule;

import app.model.ParamValue;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import model.value.TypedValue2;
import model.value.ValueParser;
import java.util.List;
import java.util.Map;

public class IntegerRule extends Rule {

    public IntegerRule(FieldType2 dataType, String fieldName, List<ParamValue> rulePairs) {
        super(dataType, fieldName, rulePairs);
    }

    public TypedValue2 convert(Map<String, ParameterName> namesByType, ParamValue rule) {
        ParameterName type = namesByType.get(rule.name);
        String value = rule.value;
        // cases are ParameterName ordinals
        switch (type.ordinal()) {
            case 0:
                return ValueParser.ofEnum(type, value);
            case 2:
            case 5:
                return ValueParser.ofBoolean(type, value);
            case 6:
            case 13:
            case 14:
                // Integer.valueOf throws NumberFormatException for text such as a decimal; nothing
                // here catches it, so it escapes through collectValues out of the Rule
                // constructor.
                return new TypedValue2<Integer>(type, Integer.valueOf(value));
            case 15:
                return new TypedValue2<String>(type, value);
            case 16:
                return ValueParser.ofLong(type, value);
            default:
                return null;
        }
    }

}
