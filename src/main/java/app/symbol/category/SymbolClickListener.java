/*
 * Click handler for one symbol cell. It reports its symbol name to the selectListener of the
 * adapter that owns the view holder. getView creates a new one for each filled cell every time a
 * row is bound.
 */
package app.symbol.category;

import android.view.View;

public final class SymbolClickListener implements View.OnClickListener {
    public final SymbolGridAdapter.ViewHolder categoryAdapter;
    public final String symbolName;

    @Override
    public final void onClick(View view) {
        SymbolGridAdapter.ViewHolder viewHolder = this.categoryAdapter;
        String str = this.symbolName;
        viewHolder.adapter.selectListener.onSymbolSelected(str);
    }

    public SymbolClickListener(SymbolGridAdapter.ViewHolder categoryAdapter, String symbolName) {
        this.categoryAdapter = categoryAdapter;
        this.symbolName = symbolName;
    }
}
