/*
 * ItemView type for edit-style screens; declares no extra methods.
 */
package app.ui.draw.edit;

import app.ui.item.ItemView;

public interface EditStyleView extends ItemView { }
