/*
 * Parses rule pairs for date fields by the ordinal of the pair's AttributeKey. Ordinal 0 becomes a
 * SpecialField, and 2 and 5 become Booleans. Ordinals 6, 9 and 10 are parsed as a Date, first with
 * yyyy-MM-dd and then with dd/MM/yyyy hh:mm:ss a. Any other ordinal, or text that neither format
 * accepts, returns null, and collectRules skips that pair.
 */
package app.rule.parse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import app.rule.value.RuleValue;
import app.rule.value.RuleValueFactory;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.config.KeyValuePair;

public class DateRuleParser extends RuleParser {
    public DateRuleParser(DataType2 dataType2, String fieldName, List<KeyValuePair> list) {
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
                ruleValue = null;
                if (ordinal == 6 || ordinal == 9 || ordinal == 10) {
                    try {
                        // DateFormat.parse(String) needs only a matching prefix. So "2021-03-04"
                        // and "2021-03-04 10:00" both succeed here, and the trailing time is
                        // ignored.
                        ruleValue = new RuleValue(attributeKey, RuleValueFactory.dateFormat.parse(str));
                    } catch (ParseException e) {
                        try {
                            // Text such as "04/03/2021 10:15:00 AM" fails the first format at the
                            // slash and lands here. Text that fails this format too leaves
                            // ruleValue null.
                            ruleValue = new RuleValue(attributeKey, RuleValueFactory.dateTimeFormat.parse(str));
                        } catch (ParseException e2) {
                            // neither format matches: the rule value stays null
                        }
                    }
                }
                return ruleValue;
            }
            ruleValue = RuleValueFactory.createBoolean(attributeKey, str);
            return ruleValue;
        }
        ruleValue = RuleValueFactory.createEnum(attributeKey, str);
        return ruleValue;
    }
}
