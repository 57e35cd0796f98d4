/*
 * Marker for the hosts BasePresenter keeps as its view; it adds nothing to TabStyleHost.
 */
package app.lorvinia.style.tabs.layerstyle;

import app.lorvinia.style.tabs.TabStyleHost;

public interface StyleView extends TabStyleHost {
}
