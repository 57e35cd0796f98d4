/*
 * Parser whose parseRule returns null for every pair, leaving typeRules and constraintRules empty
 * and increment and repeat unset.
 */
package app.rule.parse;

import java.util.List;
import java.util.Map;

import app.rule.value.RuleValue;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.config.KeyValuePair;

public class StubRuleParser extends RuleParser {
    public StubRuleParser(DataType2 dataType2, String fieldName, List<KeyValuePair> list) {
        super(dataType2, fieldName, list);
    }

    @Override
    public RuleValue parseRule(Map<String, AttributeKey> map, KeyValuePair keyValuePair) {
        return null;
    }
}
