/*
 * Point layer style screen contract, identical to the symbol picker view.
 */
package app.style.point.layer;

import app.lorvinia.style.tabs.layerstyle.SymbolPickerView;

public interface PointLayerStyleView extends SymbolPickerView {
}
