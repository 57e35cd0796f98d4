/*
 * Marker type for the polygon style screen's view; the presenter casts it to
 * PolygonStyleTabsFragment to select tabs.
 */
package app.lorvinia.style.tabs.polygon.layerstyle;

import app.lorvinia.style.tabs.layerstyle.StyleView;

public interface PolygonStyleContract extends StyleView {}
