package map.layer.thematic;

/**
 * A single numeric value in thematic map
 */
public final class NumericValue extends ThematicValue {

    public double number;

    @Override
    public String format() {
        // Whole numbers print without decimals, so 3.0 becomes "3".
        return formatNumber(number);
    }
}
