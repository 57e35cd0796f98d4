/*
 * Presenter contract for the map-type sheet, adding nothing to the expander presenter.
 */
package app.map.toggle2;

import app.ui.lorvinia.ExpanderPresenter;

public interface MapTogglePresenter extends ExpanderPresenter {
}
