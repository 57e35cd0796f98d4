package map.layer.thematic;

/**
 * What kind of (data) values are colored by the thematic map item:
 * Text or numeric. None for default or unknown
 */
public enum ThematicDataType {
    /**
     * NONE carries an empty label, while the others use capitalised words.
     */
    NUMERIC("Numeric"), TEXT("Text"), NONE("");

    public String label;

    ThematicDataType(String typeString) {
        this.label = typeString;
    }
}
