package app.polygon.entries;

import app.dataentry.base.PicklistCallback;

/**
 * Picklist callback contract for polygon data entry views; adds no members.
 */
public interface PolygonDataEntriesView extends PicklistCallback {
}
