/*
 * Host type returned by the owner's getView in TabSelectedListener; it adds nothing to
 * TabStyleHost.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.lorvinia.style.tabs.TabStyleHost;

public interface SymbolView extends TabStyleHost {
}
