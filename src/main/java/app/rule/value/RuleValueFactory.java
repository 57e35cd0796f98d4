/*
 * Shared date formats and helper constructors that wrap a rule's text as a Boolean, Long or
 * SpecialField RuleValue.
 */
package app.rule.value;

import java.text.SimpleDateFormat;

import model.attribute.AttributeKey;
import model.attribute.SpecialField;

public abstract class RuleValueFactory {
    /**
     * Matches text like "2021-03-04"; the date-field parser tries it first.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Uses a 12-hour clock with an AM/PM marker, for example "04/03/2021 02:05:00 PM".
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "dd/MM/yyyy hh:mm:ss a");
    /**
     * Uses a 24-hour clock, for example "2021-03-04 14:05:00".
     */
    public static final SimpleDateFormat dateTimeSecondsFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public static RuleValue createBoolean(AttributeKey type, String value) {
        // Boolean.valueOf returns true only for "true" in any letter case; "yes", "1" or null give
        // false.
        return new RuleValue(type, Boolean.valueOf(value));
    }

    public static RuleValue createLong(AttributeKey type, String value) {
        // Long.valueOf throws NumberFormatException for text such as "1.5", an empty string or
        // null.
        return new RuleValue(type, Long.valueOf(value));
    }

    public static RuleValue createEnum(AttributeKey type, String value) {
        // Returns null when fromLabel finds no SpecialField, so collectRules drops the pair.
        SpecialField specialField = SpecialField.fromLabel(value);
        return specialField != null ? new RuleValue(type, specialField) : null;
    }
}
