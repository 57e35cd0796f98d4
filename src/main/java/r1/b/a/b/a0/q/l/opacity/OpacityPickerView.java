/*
 * Marker for the opacity page's host; OpacityPickerPresenter casts it to OpacityPickerFragment to
 * reach its widgets.
 */
package r1.b.a.b.a0.q.l.opacity;

import app.lorvinia.style.tabs.layerstyle.StyleView;

public interface OpacityPickerView extends StyleView {
}
