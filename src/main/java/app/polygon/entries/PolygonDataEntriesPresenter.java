/*
 * Presenter contract for polygon entries that adds nothing to the picklist host.
 */
package app.polygon.entries;

import app.dataentry.base.PicklistHost;

public interface PolygonDataEntriesPresenter extends PicklistHost {
}
