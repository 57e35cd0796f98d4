/*
 * Finishable presenter type for undo screens; declares no extra methods.
 */
package app.ui.draw.undo;

import app.ui.item.Finishable;

public interface UndoActionListener extends Finishable { }
