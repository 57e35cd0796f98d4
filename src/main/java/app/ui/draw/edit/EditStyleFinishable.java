/*
 * Finishable presenter type for edit-style screens; declares no extra methods.
 */
package app.ui.draw.edit;

import app.ui.item.Finishable;

public interface EditStyleFinishable extends Finishable { }
