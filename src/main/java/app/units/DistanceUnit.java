/*
 * Distance units, each paired with its short symbol, with lookup from a symbol.
 */
package app.units;

public enum DistanceUnit {
    KILOMETER("km"),
    METER("m"),
    MILE("mi"),
    FOOT("ft"),
    INCH("in"),
    YARD("yd");

    public String unit;

    DistanceUnit(String str) {
        this.unit = str;
    }

    /**
     * Matches symbols exactly and case-sensitively, so "M" falls back to KILOMETER like any
     * unknown text. A null argument throws, which is why callers substitute an empty string.
     */
    public static DistanceUnit getDistanceUnitFromString(String str) {
        for (DistanceUnit distanceUnit : values()) {
            if (str.equals(distanceUnit.unit)) {
                return distanceUnit;
            }
        }
        return KILOMETER;
    }

    // True for imperial units
    public boolean isImperial() {
        return this.unit.equals("mi") || this.unit.equals("ft") || this.unit.equals("in") || this.unit.equals("yd");
    }


}
