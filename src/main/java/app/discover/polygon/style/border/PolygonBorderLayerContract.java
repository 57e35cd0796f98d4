/*
 * Marker type for the border tab's presenter: it adds nothing to TabStyleView but gives the
 * fragment's presenter field a border-specific type.
 */
package app.discover.polygon.style.border;

import app.lorvinia.style.tabs.TabStyleView;

public interface PolygonBorderLayerContract extends TabStyleView {}
