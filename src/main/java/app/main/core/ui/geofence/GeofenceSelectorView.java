/*
 * Empty view type for the geofence selector, adding nothing to ExpanderView.
 */
package app.main.core.ui.geofence;

import app.ui.lorvinia.ExpanderView;

public interface GeofenceSelectorView extends ExpanderView {

}
