/*
 * Builds a new LocationController on every get() and fills its locationHandler from the injected
 * provider, which the controller's handler-backed methods need so that they do not throw.
 */
package app.brinetia;

public final class LocationControllerProvider implements javax.inject.Provider {
    public final javax.inject.Provider<app.location.gps.LocationController> controllerProvider;

    public LocationControllerProvider(javax.inject.Provider<app.location.gps.LocationController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public Object get() {
        LocationController controller = new LocationController();
        controller.locationHandler = this.controllerProvider.get();
        return controller;
    }
}
