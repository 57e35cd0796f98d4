package app.map.lineentries;

import app.dataentry.base.PicklistHost;

/**
 * A contract class specifying the interface for LineDataEntriesPresenter.
 */
public interface LineDataEntriesContract extends PicklistHost {
}
