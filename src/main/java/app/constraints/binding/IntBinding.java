/*
 * Turns a GPS location's bearing into text with String.valueOf for display.
 */
package app.constraints.binding;

import app.location.model.GpsLocation;

public class IntBinding extends ObjectBinding {
    @Override
    public String extractValue(GpsLocation location) {
        return String.valueOf(location.bearing);
    }
}
