/*
 * Item view type for dialogs; ConfirmDialog casts its attached view to it.
 */
package app.map.dialog;

import app.ui.item.ItemView;

public interface DialogHost extends ItemView {}
