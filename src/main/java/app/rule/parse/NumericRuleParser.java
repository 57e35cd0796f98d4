/*
 * Parses rule pairs for numeric fields in the same way as the integer parser, except that ordinals
 * 6, 13 and 14 become Doubles. Ordinal 0 gives a SpecialField, 2 and 5 give Booleans, 15 keeps the
 * raw string, 16 gives a Long, and any other ordinal gives null.
 */
package app.rule.parse;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import app.rule.value.RuleValue;
import app.rule.value.RuleValueFactory;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.config.KeyValuePair;

public class NumericRuleParser extends RuleParser {
    public NumericRuleParser(DataType2 dataType2, String fieldName, List<KeyValuePair> list) {
        super(dataType2, fieldName, list);
    }

    @Override
    public RuleValue parseRule(Map<String, AttributeKey> map, KeyValuePair keyValuePair) {
        RuleValue ruleValue;
        AttributeKey attributeKey = map.get(keyValuePair.key);
        String str = keyValuePair.value;
        SimpleDateFormat simpleDateFormat = RuleValueFactory.dateFormat;
        int ordinal = attributeKey.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2 && ordinal != 5) {
                if (ordinal != 6) {
                    if (ordinal != 13) {
                        if (ordinal != 14) {
                            if (ordinal != 15) {
                                // Only ordinal 16 becomes a Long; its text must be a whole number,
                                // or Long.valueOf throws.
                                return ordinal != 16 ? null : RuleValueFactory.createLong(attributeKey, str);
                            }
                            // Ordinal 15 keeps the text unparsed.
                            ruleValue = new RuleValue(attributeKey, str);
                            return ruleValue;
                        }
                    }
                }
                // Ordinals 6, 13 and 14 land here. "2.5" gives 2.5, and "abc" throws
                // NumberFormatException. RuleValue.asFloat later narrows the Double to a float.
                ruleValue = new RuleValue(attributeKey, Double.parseDouble(str));
                return ruleValue;
            } else {
                ruleValue = RuleValueFactory.createBoolean(attributeKey, str);
                return ruleValue;
            }
        }
        ruleValue = RuleValueFactory.createEnum(attributeKey, str);
        return ruleValue;
    }
}
