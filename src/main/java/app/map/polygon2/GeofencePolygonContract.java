/*
 * Marker contract that adds nothing to the map presenter listener it extends.
 */
package app.map.polygon2;

import app.map.edit.MapPresenterListener;

public interface GeofencePolygonContract extends MapPresenterListener {
}
