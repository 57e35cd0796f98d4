/*
 * Callback that receives the resource name of a symbol the user picked, as sent by
 * SymbolClickListener and SymbolSelectForwarder.
 */
package app.symbol.category;

public interface SymbolSelectListener {
    void onSymbolSelected(String str);
}
