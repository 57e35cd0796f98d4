/*
 * Marker type for item controls that adds nothing to ViewControl.
 */
package app.ui.filter.view;

public interface ItemView extends ViewControl {
}
