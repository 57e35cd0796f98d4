package app.symbol.category;

/**
 * View attached to a {@link SymbolCategoryPresenter}.
 */
public interface SymbolPickerState {

}
