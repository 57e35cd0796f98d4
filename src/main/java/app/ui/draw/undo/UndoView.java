/*
 * DialogHost type for undo screens; declares no extra methods.
 */
package app.ui.draw.undo;

import app.map.dialog.DialogHost;

public interface UndoView extends DialogHost { }
