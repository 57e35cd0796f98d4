/*
 * Wraps the text field that DropdownTouchListener casts to DropdownField to apply a tapped item.
 */
package app.dropdown;

import app.ui.filter.view.TextFieldView;

final public class DropdownTarget {

    final public TextFieldView view;

    public DropdownTarget(TextFieldView view) {
        this.view = view;
    }
}
