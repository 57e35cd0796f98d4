/*
 * Adapts SymbolCategory items for the category dropdown. It labels each item from its string
 * resource and never filters by typed text.
 */
package app.symbol.category;

import android.content.Context;

import java.util.List;

import app.ui.spinner.SelectableArrayAdapter;
import app.ui.spinner.ValueSelectListener;

public class SymbolCategoryAdapter extends SelectableArrayAdapter<SymbolCategory> {
    public SymbolCategoryAdapter(Context context, List<SymbolCategory> categories, int numColumns, ValueSelectListener<SymbolCategory> selectListener) {
        super(context, categories, numColumns, selectListener);
    }

    @Override
    public boolean matchesText(Object item, String input) {
        // never filters: every category stays in the list
        return false;
    }

    @Override
    public String toLabel(SymbolCategory item) {
        // The label comes from labelResId through the context, so every category must carry a
        // valid string resource id.
        return getContext().getString(item.labelResId);
    }
}
