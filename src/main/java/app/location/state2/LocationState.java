/*
 * Holds a service container and a location search presenter as public mutable fields, with no
 * behavior.
 */
package app.location.state2;

import app.location.search.LocationSearchPresenterImpl;
import app.sync.ServiceContainer;

public final class LocationState {
    public ServiceContainer factory;
    public LocationSearchPresenterImpl presenter;
}
