package map.layer.thematic;

/**
 * A single text value in thematic map
 */
public final class TextValue extends ThematicValue {

    public String text;

    @Override
    public String format() {
        // Returns the text unchanged, even when it is null.
        return text;
    }

}
