/*
 * Parser whose parseRule returns null for every pair, so typeRules and constraintRules stay empty
 * and no increment, repeat or pick-list rule is set.
 */
package app.rule.parse;

import java.util.List;
import java.util.Map;

import app.rule.value.RuleValue;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.config.KeyValuePair;

public final class FixedRuleParser extends RuleParser {
    public FixedRuleParser(DataType2 dataTypeId, String fieldName, List<? extends KeyValuePair> rulePairList) {
        // The wildcard list is passed raw because the base constructor takes List<KeyValuePair>.
        super(dataTypeId, fieldName, (List) rulePairList);
    }

    @Override
    public RuleValue<?> parseRule(Map<String, AttributeKey> map, KeyValuePair keyValuePair) {
        return null;
    }
}
