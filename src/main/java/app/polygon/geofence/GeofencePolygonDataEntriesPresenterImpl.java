/*
 * Geofence entries presenter that takes field definitions from visibleFieldProvider and narrows
 * getView to the geofence view type.
 */
package app.polygon.geofence;

import app.polygon.entries.PolygonDataEntriesPresenterImpl;

import java.util.List;

import model.rule.Rule;

public class GeofencePolygonDataEntriesPresenterImpl extends PolygonDataEntriesPresenterImpl implements GeofencePolygonDataEntriesPresenter {
    /**
     * Saving still trims picklist values using structureFieldReader rules, not these.
     */
    @Override
    public List<Rule> lookupDefinitions(String entryName) {
        return serviceContainer.visibleFieldProvider.buildStructures(entryName);
    }

    @Override
    public GeofencePolygonDataEntriesView getView() {
        return (GeofencePolygonDataEntriesView) super.getView();
    }
}
