/*
 * Base class for field rule parsers, chosen per data type. The constructor stores a field's raw
 * key/value pairs and runs them through collectRules twice, once against the type-rule keys and
 * once against the constraint keys. Each subclass's parseRule converts the matched pairs. The
 * constructor then calls createPickList. Increment and repeat rules go into their own fields, not
 * the lists. The two static lookup maps are shared by all parsers and filled once by the static
 * initializer.
 */
package app.rule.parse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.rule.value.ListRuleValue;
import app.rule.value.RuleValue;
import model.attribute.AttributeKey;
import model.attribute.DataType2;
import model.attribute.SpecialField;
import model.config.KeyValuePair;

public abstract class RuleParser {
    /**
     * Parameter labels that collectRules treats as orientation fields; they get no extra rule.
     */
    public static final String[] specialFieldNames = new String[]{"Dip", "Strike", "DipDirection"};
    /**
     * Holds every AttributeKey label except the entry under "Nullable". If two constants share a
     * label, the later one in values() order overwrites the earlier.
     */
    public static Map<String, AttributeKey> typeByName = new HashMap();
    /**
     * Holds only NULLABLE, MIN_NUMERIC and MAX_NUMERIC. A key present in both maps is parsed once
     * per pass and can appear in both rule lists.
     */
    public static Map<String, AttributeKey> constraintTypeByName = new HashMap();
    public RuleValue incrementRule;
    public RuleValue repeatRule;
    public DataType2 dataTypeId;
    public String fieldName;
    public final List<KeyValuePair> rulePairs;
    public List<RuleValue> typeRules;
    public List<RuleValue> constraintRules;
    public ListRuleValue pickList;

    /**
     * Returns null to drop a pair. The key is always present in the given map, because
     * collectRules checks containsKey first.
     */
    public abstract RuleValue parseRule(Map<String, AttributeKey> map, KeyValuePair keyValuePair);

    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add(AttributeKey.NULLABLE);
        arrayList.add(AttributeKey.MIN_NUMERIC);
        arrayList.add(AttributeKey.MAX_NUMERIC);
        // All labels are added first, and "Nullable" is removed afterwards; reversing this order
        // would leave it in the map.
        for (AttributeKey attributeKey : AttributeKey.values()) {
            typeByName.put(attributeKey.label, attributeKey);
        }
        typeByName.remove("Nullable");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AttributeKey attributeKey2 = (AttributeKey) it.next();
            constraintTypeByName.put(attributeKey2.label, attributeKey2);
        }
    }

    public RuleParser(DataType2 dataType2, String fieldName, List<KeyValuePair> list) {
        new HashMap<>();
        this.dataTypeId = dataType2;
        this.fieldName = fieldName;
        this.rulePairs = list;
        // typeRules is built before constraintRules, and both passes share incrementRule and
        // repeatRule, so a match in the later pass overwrites one from the first. parseRule and
        // createPickList run during construction, so subclass overrides may rely only on the base
        // fields already set.
        this.typeRules = collectRules(typeByName);
        this.constraintRules = collectRules(constraintTypeByName);
        this.pickList = createPickList();
    }

    /**
     * Only pairs whose key is in the map are parsed, and null results are skipped. For example,
     * the pairs [Increment=1, Parameter=DiscoverCode] become incrementRule plus a list of
     * ENABLED=false followed by the PARAMETER rule, assuming the keys and label map to INCREMENT,
     * PARAMETER and DISCOVER_CODE.
     */
    public final List<RuleValue> collectRules(Map<String, AttributeKey> map) {
        List arrayList = new ArrayList();
        for (KeyValuePair keyValuePair : this.rulePairs) {
            if (map.containsKey(keyValuePair.key)) {
                RuleValue parseRule = parseRule(map, keyValuePair);
                if (parseRule != null) {
                    AttributeKey attributeKey = parseRule.type;
                    if (attributeKey == AttributeKey.INCREMENT) {
                        // Increment rules are kept out of the list, and the last one found wins.
                        this.incrementRule = parseRule;
                        continue;
                    }
                    if (attributeKey == AttributeKey.PARAMETER) {
                        Object value = parseRule.value;
                        if (value instanceof SpecialField) {
                            if (value == SpecialField.REPEAT_VALUE) {
                                // A repeat-value parameter is replaced by a REPEAT_VALUE rule with
                                // a null value and is not added to the list.
                                this.repeatRule = new RuleValue(AttributeKey.REPEAT_VALUE, null);
                                continue;
                            }
                            SpecialField specialField = (SpecialField) value;
                            // Orientation parameters add nothing extra and are appended below like
                            // any other SpecialField.
                            if (Arrays.asList(specialFieldNames).contains(specialField.label)) {
                                if (specialField != SpecialField.DIP) {
                                    SpecialField orientationField = (SpecialField) parseRule.value;
                                }
                            } else if (parseRule.value == SpecialField.DISCOVER_CODE) {
                                // The disabling rule is added just before the discover-code
                                // parameter itself.
                                arrayList.add(new RuleValue(AttributeKey.ENABLED, Boolean.valueOf(false)));
                            }
                            arrayList.add(parseRule);
                            continue;
                        }
                    }
                    // This appends all other non-null rules, including PARAMETER rules whose value
                    // is not a SpecialField.
                    arrayList.add(parseRule);
                }
            }
        }
        return arrayList;
    }

    /**
     * The pick-list rule, which the rule loader fills with the list's values.
     */
    public ListRuleValue getPickListCondition() {
        return this.pickList;
    }

    /**
     * The type rules the form applies (formats and default values): the rule loader adds the
     * filled pick list and the computed increment or repeat value to them.
     */
    public List<RuleValue> getAppliedRules() {
        // Returns the field itself, not a copy, so rules a caller adds become part of typeRules.
        return this.typeRules;
    }

    public ListRuleValue createPickList() {
        // Default of no pick-list rule; the constructor calls this, so overrides run before the
        // subclass constructor body.
        return null;
    }
}
