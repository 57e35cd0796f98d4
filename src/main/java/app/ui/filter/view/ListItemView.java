/*
 * Narrows ItemView to items in a list, with no extra methods.
 */
package app.ui.filter.view;

public interface ListItemView extends ItemView {
}
