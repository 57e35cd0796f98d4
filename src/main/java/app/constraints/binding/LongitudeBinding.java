package app.constraints.binding;

import com.google.android.gms.maps.model.LatLng;

/**
 * LongitudeBinding extracts the longitude of a position.
 */
public class LongitudeBinding extends CoordinateBinding {
    @Override
    public double extractCoordinate(LatLng object) {
        // LatLng keeps longitude within -180 to 180 degrees. A null position throws
        // NullPointerException.
        return object.longitude;
    }
}
