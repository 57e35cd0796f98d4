/*
 * Main screen view contract with no members of its own. It combines the host and parent interfaces
 * for map toggling, editing, points, polygons, search, path drawing, geofences and activity
 * access.
 */
package app.location.gps;

import app.map.copy.ActivityHost;
import app.main.core.ui.geofence.GeofenceHost;
import app.map.edit.MapHost;
import app.location.search.LocationSearchHost;
import app.location.map.ActivityRef;
import app.ui.state.FeatureState;
import app.map.toggle.MapToggleHost;
import app.map.pathdraw.PathDrawHost;
import app.map.point.PointParent;
import app.map.polygon.PolygonParent;

public interface MainView extends MapToggleHost, ActivityRef, PointParent, PolygonParent,
    FeatureState, MapHost, LocationSearchHost, PathDrawHost, GeofenceHost, ActivityHost {}
