package app.constraints.binding;

import com.google.android.gms.maps.model.LatLng;

/**
 * LatitudeBinding extracts the latitude of a position.
 */
public class LatitudeBinding extends CoordinateBinding {
    @Override
    public double extractCoordinate(LatLng object) {
        // LatLng keeps latitude within -90 to 90 degrees. A null position throws
        // NullPointerException.
        return object.latitude;
    }
}
