package app.location.external;

import w1.l.c.g;

public final class BrineTiaCompanion {
    /**
     * The argument is ignored; BluetoothError passes null.
     */
    public BrineTiaCompanion(g constructorMarker) {
    }
}
