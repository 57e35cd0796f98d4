/*
 * Presenter contract for the background tab; it adds nothing to TabStyleView.
 */
package app.lorvinia.style.tabs.background;

import app.lorvinia.style.tabs.TabStyleView;

public interface BackgroundColorView extends TabStyleView {
}
