package map.layer.model.shape;

/**
 * Value class for a size measurement of a shape
 */
public final class Measure {
    public long stamp;
    public double length;

    public Measure(long timestamp, double length, String unitsShort, String decimals, boolean polygon) {
        stamp = timestamp;

        // negative or NaN lengths become zero
        if (!(length >= 0))
            length = 0.0;

        // The test is written as !(length >= 0) because NaN fails every comparison, so NaN also
        // becomes zero.
        this.length = length;
    }
}
