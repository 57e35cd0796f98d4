/*
 * Keeps shared static drawing values; highlightColor is pure blue at alpha 177 of 255, about 69%
 * opaque, and is set once at class load.
 */
package app.geofence.polygon;

import android.graphics.Color;

public final class Palette {
    public static float scale;
    public static final Palette instance = new Palette();
    public static final int highlightColor;

    static {
        final int argb = Color.argb(177, Color.red(Color.BLUE), Color.green(Color.BLUE),
                Color.blue(Color.BLUE));
        highlightColor = argb;
    }
}
