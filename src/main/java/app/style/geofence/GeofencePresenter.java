package app.style.geofence;

import app.lorvinia.style.tabs.TabStyleView;
import app.lorvinia.style.tabs.layerstyle.TabbedLayerStylePresenter;

/**
 * Adds nothing to TabbedLayerStylePresenter beyond being its own concrete type.
 */
public final class GeofencePresenter extends TabbedLayerStylePresenter implements TabStyleView {
    public GeofencePresenter() {}
}
