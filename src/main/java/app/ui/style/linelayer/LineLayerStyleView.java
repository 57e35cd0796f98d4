/*
 * View contract for the line layer style tab that adds nothing to SymbolPickerView.
 */
package app.ui.style.linelayer;

import app.lorvinia.style.tabs.layerstyle.SymbolPickerView;

public interface LineLayerStyleView extends SymbolPickerView {
}
