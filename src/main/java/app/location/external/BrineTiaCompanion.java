/*
 * Empty class; BluetoothError keeps one instance, built with a null marker.
 */
package app.location.external;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrineTiaCompanion {
    public BrineTiaCompanion(DefaultConstructorMarker constructorMarker) {
    }
}
