/*
 * Empty presenter type for the geofence selector, adding nothing to ExpanderPresenter.
 */
package app.main.core.ui.geofence;

import app.ui.lorvinia.ExpanderPresenter;

public interface GeofenceSelectorPresenter extends ExpanderPresenter {

}
