/*
 * Marker type for the fill tab's view, giving presenters a polygon-specific type that adds nothing
 * to TabStyleHost.
 */
package app.discover.polygon.style.foreground;

import app.lorvinia.style.tabs.TabStyleHost;

public interface PolygonForegroundContract extends TabStyleHost {}
