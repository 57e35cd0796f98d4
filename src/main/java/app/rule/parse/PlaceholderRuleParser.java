/*
 * Parser whose parseRule returns null for every pair, so it collects no type or constraint rules
 * and leaves the increment and repeat rules null.
 */
package app.rule.parse;

import java.util.List;
import java.util.Map;

import app.rule.value.RuleValue;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.config.KeyValuePair;

public class PlaceholderRuleParser extends RuleParser {
    public PlaceholderRuleParser(DataType2 dataType2, String fieldName, List<KeyValuePair> list) {
        super(dataType2, fieldName, list);
    }

    @Override
    public RuleValue parseRule(Map<String, AttributeKey> map, KeyValuePair keyValuePair) {
        return null;
    }
}
