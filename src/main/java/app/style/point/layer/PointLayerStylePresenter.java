/*
 * Presenter type of the point layer style fragment, adding nothing to the tab style contract.
 */
package app.style.point.layer;

import app.lorvinia.style.tabs.TabStyleView;

public interface PointLayerStylePresenter extends TabStyleView {
}
