/*
 * Pairs a fixed width and height with a Marker2 layout field that starts null and can be set
 * later.
 */
package app.lorvinia.gpsaverage;

import app.core.marker.Marker2;

public final class ItemBounds {

    public final int width;
    public final int height;
    public Marker2 layout;

    public ItemBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
