package app.units;

/**
 * Area units, each paired with the short symbol used to identify it.
 */
public enum AreaUnit {
    SQUARE_METER("m2"),
    ARES("a"),
    HECTARE("ha"),
    SQUARE_KM("km2"),
    ACRE("ac"),
    SQUARE_FOOT("ft2"),
    SQUARE_MILE("mi2"),
    SQUARE_YARD("yd2");

    public final String unit;

    AreaUnit(String str) {
        this.unit = str;
    }
}
