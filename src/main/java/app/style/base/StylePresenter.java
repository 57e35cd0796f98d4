/*
 * Marker interface that adds nothing to TabStyleHost; StylePresenterBase casts attached hosts to
 * it.
 */
package app.style.base;

import app.lorvinia.style.tabs.TabStyleHost;

public interface StylePresenter extends TabStyleHost {
}
