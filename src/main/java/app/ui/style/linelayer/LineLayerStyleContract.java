/*
 * Presenter contract for the line layer style tab that adds nothing to TabStyleView.
 */
package app.ui.style.linelayer;

import app.lorvinia.style.tabs.TabStyleView;

public interface LineLayerStyleContract extends TabStyleView {
}
