/*
 * View contract for the map-type sheet, adding nothing to the expander view.
 */
package app.map.toggle2;

import app.ui.lorvinia.ExpanderView;

public interface MapToggleView extends ExpanderView {
}
