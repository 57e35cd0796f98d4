/*
 * Passes a category chosen in the dropdown to the layout, which redraws its symbol grid with the
 * value stored as position. The presenter supplies that value as its column count.
 */
package app.symbol.category;

import com.zenvezo.discovermobile.widget.symbollayout.SymbolCategoryLayout;

import app.ui.spinner.ValueSelectListener;

public final class SymbolCategorySelectListener<T> implements ValueSelectListener<SymbolCategory> {
    public final SymbolCategoryLayout layout;
    public final int position;

    @Override
    public void onValueSelected(SymbolCategory symbolCategory) {
        SymbolCategory symbolCategory2 = symbolCategory;
        SymbolCategoryLayout symbolCategoryLayout = this.layout;
        int i = this.position;
        int defaultValue = SymbolCategoryLayout.defaultValue;
        symbolCategoryLayout.setSymbolCategory(symbolCategory2, i);
    }

    public SymbolCategorySelectListener(SymbolCategoryLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }
}
