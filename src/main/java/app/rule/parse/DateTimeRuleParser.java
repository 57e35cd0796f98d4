/*
 * Parses rule pairs for date-time fields by the ordinal of the pair's AttributeKey. Ordinal 0
 * becomes a SpecialField, and 2 and 5 become Booleans. Ordinals 6, 7, 8, 11 and 12 are parsed as a
 * Date, first with yyyy-MM-dd HH:mm:ss and then with dd/MM/yyyy hh:mm:ss a. Other ordinals and
 * unparseable text return null.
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

public class DateTimeRuleParser extends RuleParser {
    public DateTimeRuleParser(DataType2 dataType2, String fieldName, List<KeyValuePair> list) {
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
                if (ordinal == 6 || ordinal == 7 || ordinal == 8 || ordinal == 11 || ordinal == 12) {
                    try {
                        // "2021-03-04 14:05:00" parses here. A bare "2021-03-04" fails both this
                        // format and the next, because each needs a time or slashes, so the result
                        // is null.
                        ruleValue = new RuleValue(attributeKey, RuleValueFactory.dateTimeSecondsFormat.parse(str));
                    } catch (ParseException e) {
                        try {
                            // This fallback uses a 12-hour clock with an AM/PM marker, for example
                            // "04/03/2021 02:05:00 PM".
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
