/*
 * Turns one rule key/value pair into a RuleValue by the ordinal of the AttributeKey the key maps
 * to. Ordinal 0 gives a SpecialField, and ordinals 5 and 6 give a Boolean. Every other ordinal
 * yields null, so collectRules drops the pair.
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

public class BasicRuleParser extends RuleParser {
    public BasicRuleParser(DataType2 dataTypeId, String str, List<KeyValuePair> list) {
        super(dataTypeId, str, list);
    }

    @Override
    public RuleValue parseRule(Map<String, AttributeKey> map, KeyValuePair keyValuePair) {
        AttributeKey attributeKey = map.get(keyValuePair.key);
        String str = keyValuePair.value;
        SimpleDateFormat simpleDateFormat = RuleValueFactory.dateFormat;
        // The map must contain the key, or ordinal() throws NullPointerException. collectRules
        // calls this method only after containsKey succeeds.
        int ordinal = attributeKey.ordinal();
        if (ordinal != 0) {
            if (ordinal != 5 && ordinal != 6) {
                return null;
            }
            return RuleValueFactory.createBoolean(attributeKey, str);
        }
        return RuleValueFactory.createEnum(attributeKey, str);
    }
}
