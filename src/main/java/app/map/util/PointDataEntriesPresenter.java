package app.map.util;

import app.dataentry.base.PicklistHost;

/**
 * Presenter for data entries for points.
 */
public interface PointDataEntriesPresenter extends PicklistHost {
}
