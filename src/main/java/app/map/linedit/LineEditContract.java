/*
 * Marker contract for line edit presenters, adding nothing beyond Finishable.
 */
package app.map.linedit;

import app.ui.item.Finishable;

public interface LineEditContract extends Finishable {
}
