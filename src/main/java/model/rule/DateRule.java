/*
 * Turns one pair of a date field into a typed value by ParameterName ordinal. Here ordinals 6, 9
 * and 10 are parsed as dates, while 4, 7, 8, 11 and 12, which the date-time rule handles, fall to
 * null.
 */
package model.rule;

import app.model.ParamValue;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import model.value.TypedValue2;
import model.value.ValueParser;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class DateRule extends Rule {

    public DateRule(FieldType2 dataType, String fieldName, List<ParamValue> rulePairs) {
        super(dataType, fieldName, rulePairs);
    }

    public TypedValue2 convert(Map<String, ParameterName> namesByType, ParamValue rule) {
        ParameterName type = namesByType.get(rule.name);
        String value = rule.value;
        // cases are ParameterName ordinals
        switch (type.ordinal()) {
            case 6:
            case 9:
            case 10:
                try {
                    // DateFormat.parse reads from the start of the text and ignores what follows,
                    // so a date with a time after it is accepted and the time is dropped. Only
                    // text that fails both this and the AM/PM form gives null.
                    return new TypedValue2<>(type, ValueParser.dateOnlyFormat.parse(value));
                } catch (ParseException pe) {
                    try {
                        return new TypedValue2<>(type, ValueParser.dateTimeAmPmFormat.parse(value));
                    } catch (ParseException pe2) {
                        return null;
                    }
                }
            case 0:
                return ValueParser.ofEnum(type, value);
            case 2:
            case 5:
                return ValueParser.ofBoolean(type, value);
            default:
                return null;
        }
    }

}
