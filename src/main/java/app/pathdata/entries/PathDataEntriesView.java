/*
 * Path entries contract, adding nothing to the line entries contract.
 */
package app.pathdata.entries;

import app.map.lineentries.LineDataEntriesContract;

public interface PathDataEntriesView extends LineDataEntriesContract {
}
