/*
 * A rule whose convert returns null for every pair, so both value lists stay empty and no
 * increment, repeat or parameter state is set.
 */
package model.rule;

import app.model.ParamValue;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import model.value.TypedValue2;
import java.util.List;
import java.util.Map;

public class DefaultRule extends Rule {

    public DefaultRule(FieldType2 dataType, String fieldName, List<ParamValue> rulePairs) {
        super(dataType, fieldName, rulePairs);
    }

    public TypedValue2 convert(Map<String, ParameterName> namesByType, ParamValue rule) {
        return null;
    }

}
