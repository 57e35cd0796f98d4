package map.layer.thematic;

/**
 * A range of values for mapping and thematic coloring
 */
public final class RangeValue extends ThematicBase {

    /**
     * Not a ThematicValue, so a range has no format method.
     */
    public double min;
    public double max;
}
