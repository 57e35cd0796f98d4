/*
 * Marker type for the view that ColorPresenter drives; it adds nothing to StylePresenter.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.style.base.StylePresenter;

public interface ColorPickerScreen extends StylePresenter {
}
