/*
 * Maps each parameter kind to the exact label its stored entries carry, and looks a kind up again
 * from such a label.
 */
package app.parameters;

public enum ParameterName {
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

    ParameterName(String label) {
        this.label = label;
    }

    /**
     * Scans the constants in declaration order and compares with case-sensitive equals, so
     * "Enabled" gives ENABLED while "enabled", an unknown label or null gives null.
     */
    public static ParameterName fromLabel(String value) {
        for (ParameterName type : values()) {
            if (type.label.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
