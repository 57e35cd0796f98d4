/*
 * Holds only a LocationController; LocationController.setListener installs one on its handler's
 * gpsListener.
 */
package app.brinetia;

public final class LocationStatusRelay {
    public final LocationController controller;

    public LocationStatusRelay(LocationController controller) {
        this.controller = controller;
    }
}
