package app.geo;

import android.content.res.AssetManager;
import android.hardware.GeomagneticField;

import java.io.IOException;

/**
 * Magnetic declination for the true-north option of the compass and structure tools. The
 * declination comes from the World Magnetic Model that Android's GeomagneticField carries, so no
 * model file has to be read; the tools only ask first whether the app's assets can be read.
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * True when the app's packaged assets can be listed and hold at least one entry. A null
     * manager, or one that cannot be read, gives false.
     */
    public static boolean hasAssets(AssetManager assets) {
        if (assets == null) {
            return false;
        }
        try {
            String[] names = assets.list("");
            return names != null && names.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Declination in degrees, east positive, at the given global position for the current date.
     * The position is the one the location controller hands on: x latitude and y longitude in
     * degrees, z altitude in kilometres.
     */
    public static double getDeclination(Vector3D globalPosition) {
        GeomagneticField field = new GeomagneticField((float) globalPosition.x, (float) globalPosition.y,
                (float) (globalPosition.z * 1000.0), System.currentTimeMillis());
        return field.getDeclination();
    }
}
