/*
 * View contract for the background tab; it adds nothing to StylePresenter.
 */
package app.lorvinia.style.tabs.background;

import app.style.base.StylePresenter;

public interface BackgroundContract extends StylePresenter {
}
