/*
 * Marker type for text field controls that adds nothing to ViewControl.
 */
package app.ui.filter.view;

public interface TextFieldView extends ViewControl {
}
