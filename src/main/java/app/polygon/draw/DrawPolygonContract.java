/*
 * Marker contract for polygon drawing presenters that adds nothing to the undo listener.
 */
package app.polygon.draw;

import app.ui.draw.undo.UndoActionListener;

public interface DrawPolygonContract extends UndoActionListener {
}
