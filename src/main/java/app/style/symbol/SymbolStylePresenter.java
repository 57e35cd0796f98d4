/*
 * Presenter type of SymbolStyleFragment, adding nothing to the tab style contract.
 */
package app.style.symbol;

import app.lorvinia.style.tabs.TabStyleView;

public interface SymbolStylePresenter extends TabStyleView {
}
