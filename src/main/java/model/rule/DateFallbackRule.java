/*
 * Turns one name/value pair of a date-time field into a typed value, choosing the parser by the
 * ordinal of the ParameterName that the pair's name maps to. Rule's constructor calls convert
 * through collectValues for each pair whose name is in the map. A null result makes collectValues
 * skip that pair.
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

public class DateFallbackRule extends Rule {

    public DateFallbackRule(FieldType2 dataType, String fieldName, List<ParamValue> rulePairs) {
        super(dataType, fieldName, rulePairs);
    }

    /**
     * namesByType must contain rule.name, or type is null and type.ordinal() throws
     * NullPointerException; collectValues checks containsKey before calling. The cases follow
     * declaration order, so reordering ParameterName constants changes which branch a name takes.
     */
    public TypedValue2 convert(Map<String, ParameterName> namesByType, ParamValue rule) {
        ParameterName type = namesByType.get(rule.name);
        String value = rule.value;
        // cases are ParameterName ordinals
        switch (type.ordinal()) {

            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
                try {
                    return new TypedValue2<>(type, ValueParser.dateTimeFormat.parse(value));
                } catch (ParseException pe) {
                    // The 24-hour form failed, so the day-first 12-hour form with an AM/PM marker
                    // is tried; if both fail, null drops the pair.
                    try {
                        return new TypedValue2<>(type, ValueParser.dateTimeAmPmFormat.parse(value));
                    } catch (ParseException pe2) {
                        return null;
                    }
                }
            case 0:
                return ValueParser.ofEnum(type, value);
            case 2:
            case 4:
            case 5:
                return ValueParser.ofBoolean(type, value);
            default:
                return null;
        }
    }

}
