/*
 * Wraps a SymbolSelectListener for the symbol dropdown. On a pick it notifies the wrapped listener
 * first, then shows the chosen symbol in the dropdown layout and closes the symbol_spinner popup.
 */
package app.symbol.category;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView;
import com.zenvezo.discovermobile.widget.symbollayout.SymbolDropdownLayout;

public final class SymbolSelectForwarder implements SymbolSelectListener {
    public final SymbolDropdownLayout layout;
    public final SymbolSelectListener listener;

    @Override
    public final void onSymbolSelected(String symbolName) {
        // The wrapped listener runs before the layout updates or the popup closes.
        this.listener.onSymbolSelected(symbolName);
        SymbolDropdownLayout symbolDropdownLayout = this.layout;
        symbolDropdownLayout.setSymbolDrawable(symbolName);
        ((NullableAutocompleteTextView) this.layout.findViewById(R.id.symbol_spinner)).dismissDropDown();
    }

    public SymbolSelectForwarder(SymbolDropdownLayout layout, SymbolSelectListener listener) {
        this.layout = layout;
        this.listener = listener;
    }
}
