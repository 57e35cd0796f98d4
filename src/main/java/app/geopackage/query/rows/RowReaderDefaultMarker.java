package app.geopackage.query.rows;

import w1.l.c.g;

/**
 * Holds no state; its constructor ignores the argument it is given.
 */
public final class RowReaderDefaultMarker {
    public RowReaderDefaultMarker(final g constructorMarker) {
        super();
    }
}
