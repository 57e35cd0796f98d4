/*
 * Lists the keys a field rule can carry, each tied to the text label it is stored under. fromLabel
 * turns a label back into its key by scanning all constants in declaration order.
 */
package model.attribute;

public enum AttributeKey {
    PARAMETER("Parameter"),
    PICK_LIST("LookupTable"),
    NULLABLE("Nullable"),
    EXCLUSIVE("Exclusive"),
    ENABLED("Enabled"),
    VISIBLE("Visible"),
    DEFAULT("DefaultValue"),
    MAX_DATE_TIME("MaxDateTimeValue"),
    MIN_DATE_TIME("MinDateTimeValue"),
    MAX_DATE("MaxDateValue"),
    MIN_DATE("MinDateValue"),
    MAX_TIME("MaxTimeValue"),
    MIN_TIME("MinTimeValue"),
    MIN_NUMERIC("MinNumericValue"),
    MAX_NUMERIC("MaxNumericValue"),
    INCREMENT("Increment"),
    MAX_CHARACTER("Max_character"),
    REPEAT_VALUE("RepeatValue");

    public String label;

    AttributeKey(String rawValue) {
        this.label = rawValue;
    }

    public static AttributeKey fromLabel(String labelText) {
        for (AttributeKey key : AttributeKey.values()) {
            // Matching is exact and case-sensitive: "Parameter" gives PARAMETER, but "parameter"
            // gives null.
            if (key.label.equals(labelText)) {
                return key;
            }
        }
        // An unknown or null label gives null, so callers must check the result.
        return null;
    }
}
