/*
 * Takes the location's longitude as text, or an empty string when the location is null.
 */
package app.constraints.binding;

import app.location.model.GpsLocation;

public class SecondaryBinding extends LocationFieldBinding {
    @Override
    public String extractValue(GpsLocation location) {
        return location != null ? String.valueOf(location.longitude) : "";
    }
}
