/*
 * ExpanderView type for item sheets; declares no extra methods.
 */
package app.ui.item;

import app.ui.lorvinia.ExpanderView;

public interface ItemView extends ExpanderView { }
