/*
 * Presenter over GeofenceItem that adds no members of its own.
 */
package app.map;

import app.base.Presenter;

public interface GeofenceListener extends Presenter<GeofenceItem> {
}
