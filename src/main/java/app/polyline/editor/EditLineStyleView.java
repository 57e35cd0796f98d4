/*
 * View contract for line-style editing, adding nothing to the map view.
 */
package app.polyline.editor;

import app.map.edit.MapView;

public interface EditLineStyleView extends MapView {
}
