/*
 * Turns one pair of a numeric field into a typed value by ParameterName ordinal. It mirrors the
 * integer rule, except that ordinal 4 also reads a boolean here.
 */
package model.rule;

import app.model.ParamValue;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import model.value.TypedValue2;
import model.value.ValueParser;
import java.util.List;
import java.util.Map;

public class NumericRule extends Rule {

    public NumericRule(FieldType2 dataType, String fieldName, List<ParamValue> rulePairs) {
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
            case 4:
            case 5:
                return ValueParser.ofBoolean(type, value);
            case 6:
            case 13:
            case 14:
                // The same ordinals give a Double here where IntegerRule gives an Integer, and
                // TypedValue2.asFloat reads either. Unparseable text throws NumberFormatException
                // out of the Rule constructor.
                return new TypedValue2<Double>(type, Double.parseDouble(value));
            case 15:
                return new TypedValue2<String>(type, value);
            case 16:
                return ValueParser.ofLong(type, value);
            default:
                return null;
        }
    }

}
