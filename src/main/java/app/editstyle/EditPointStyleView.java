/*
 * Marker interface for the point-style view, adding nothing to ExpanderView.
 */
package app.editstyle;

import app.ui.lorvinia.ExpanderView;

public interface EditPointStyleView extends ExpanderView {
}
