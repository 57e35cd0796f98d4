/*
 * View type that SizePresenter drives; attachView hands it the symbol category presenter through
 * bindSymbolCategoryPresenter.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.symbol.category.SymbolPickerContract;

public interface SymbolPickerView extends StyleView {

  void bindSymbolCategoryPresenter(SymbolPickerContract presenter);
}
