/*
 * Marker interface for the point-style presenter, adding nothing to ActionCallback.
 */
package app.editstyle;

import app.map.edit.ActionCallback;

public interface EditPointStylePresenter extends ActionCallback {
}
