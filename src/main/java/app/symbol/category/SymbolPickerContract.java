/*
 * Ties the symbol picker presenter to the generic Presenter contract over a SymbolPickerState
 * view.
 */
package app.symbol.category;

import app.mvp.Presenter;

public interface SymbolPickerContract extends Presenter<SymbolPickerState> {

}
