/*
 * Marker type for button controls that adds nothing to ViewControl.
 */
package app.ui.filter.view;

public interface ButtonView extends ViewControl {
}
