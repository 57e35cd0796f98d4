/*
 * Turns a GPS location's speed into text with String.valueOf for display.
 */
package app.constraints.binding;

import app.location.model.GpsLocation;

public class TagBinding extends ObjectBinding {
    @Override
    public String extractValue(GpsLocation location) {
        return String.valueOf(location.speed);
    }
}
