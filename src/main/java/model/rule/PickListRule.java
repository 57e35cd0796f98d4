/*
 * A rule for pick-list fields. It converts pairs by ParameterName ordinal, with ordinal 6 kept as
 * raw text, and it overrides buildPickList so that the constructor sets pickList from the pair
 * named LookupTable.
 */
package model.rule;

import app.model.ParamValue;
import app.parameters.FieldType2;
import app.parameters.ParameterName;
import model.value.RuleListValue;
import model.value.TypedValue2;
import model.value.ValueParser;
import java.util.List;
import java.util.Map;

public class PickListRule extends Rule {

    public PickListRule(FieldType2 dataType, String fieldName, List<ParamValue> rulePairs) {
        super(dataType, fieldName, rulePairs);
    }

    /**
     * Runs inside Rule's constructor after rulePairs is assigned. The first LookupTable pair wins
     * and later ones are ignored; with none, the result is null and hasPickList returns false.
     */
    @Override
    public RuleListValue buildPickList() {
        for (ParamValue rp: this.rulePairs) {
            if ("LookupTable".equals(rp.name)) {
                return new RuleListValue(ParameterName.PICK_LIST, rp.value);
            }
        }
        return null;
    }

    @Override
    public TypedValue2 convert(Map<String, ParameterName> namesByType, ParamValue rule) {
        ParameterName type = namesByType.get(rule.name);
        String value = rule.value;
        // cases are ParameterName ordinals
        switch (type.ordinal()) {
            case 0:
                return ValueParser.ofEnum(type, value);
            case 2:
            case 3:
            case 4:
            case 5:
                return ValueParser.ofBoolean(type, value);
            case 6:
            case 15:
                return new TypedValue2<String>(type, value);
            case 16:
                return ValueParser.ofLong(type, value);
            default:
                return null;
        }
    }

}
