/*
 * Parses rule pairs for pick-list fields and supplies the pick-list rule itself. createPickList
 * builds an empty ListRuleValue labelled with the value of the first LookupTable pair. parseRule
 * maps ordinal 0 to a SpecialField and 2, 3 and 5 to Booleans. It keeps the raw string for 6 and
 * 15, turns 16 into a Long, and returns null for anything else.
 */
package app.rule.parse;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import app.rule.value.ListRuleValue;
import app.rule.value.RuleValue;
import app.rule.value.RuleValueFactory;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.config.KeyValuePair;

public class PickListRuleParser extends RuleParser {
    public PickListRuleParser(DataType2 dataType2, String fieldName, List<KeyValuePair> list) {
        super(dataType2, fieldName, list);
    }

    @Override
    public ListRuleValue createPickList() {
        // This runs from the base constructor, after rulePairs is set but before this subclass's
        // own construction finishes. The first LookupTable pair wins. For example, ("LookupTable",
        // "Rocks") gives a PICK_LIST rule labelled "Rocks" with an empty list. With no such pair
        // the result is null.
        for (KeyValuePair keyValuePair : this.rulePairs) {
            AttributeKey attributeKey = AttributeKey.PICK_LIST;
            if ("LookupTable".equals(keyValuePair.key)) {
                return new ListRuleValue(attributeKey, keyValuePair.value);
            }
        }
        return null;
    }

    @Override
    public RuleValue parseRule(Map<String, AttributeKey> map, KeyValuePair keyValuePair) {
        AttributeKey attributeKey = map.get(keyValuePair.key);
        String str = keyValuePair.value;
        SimpleDateFormat simpleDateFormat = RuleValueFactory.dateFormat;
        int ordinal = attributeKey.ordinal();
        if (ordinal != 0) {
            // Unlike the other parsers, ordinal 3 also becomes a Boolean here.
            if (ordinal != 2 && ordinal != 3 && ordinal != 5) {
                if (ordinal != 6) {
                    if (ordinal != 15) {
                        return ordinal != 16 ? null : RuleValueFactory.createLong(attributeKey, str);
                    }
                }
                // Ordinals 6 and 15 keep the text unparsed.
                return new RuleValue(attributeKey, str);
            }
            return RuleValueFactory.createBoolean(attributeKey, str);
        }
        return RuleValueFactory.createEnum(attributeKey, str);
    }
}
