package map.layer.thematic;

/**
 * A single individual value in the thematic item group
 */
public abstract class ThematicValue extends ThematicBase {

    /**
     * The text shown for this value; each subclass picks number or string form.
     */
    public abstract String format();
}
