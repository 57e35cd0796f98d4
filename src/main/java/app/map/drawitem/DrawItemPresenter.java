/*
 * Presenter contract for drawing items, adding nothing beyond undo action callbacks.
 */
package app.map.drawitem;

import app.ui.draw.undo.UndoActionListener;

public interface DrawItemPresenter extends UndoActionListener {
}
