package map.layer.thematic;

/**
 * Individual or range value thematic types for mapping and coloring
 */
public enum ThematicType {

    /**
     * Labels are capitalised words, except NONE, whose label is empty.
     */
    INDIVIDUAL("Individual"), RANGE("Range"), NONE("");

    public String label;

    ThematicType(String typeString) {
        this.label = typeString;
    }
}
