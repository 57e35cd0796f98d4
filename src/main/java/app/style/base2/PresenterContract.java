/*
 * Style tab view contract used as the presenter type of BaseStyleFragment.
 */
package app.style.base2;

import app.lorvinia.style.tabs.TabStyleView;

public interface PresenterContract extends TabStyleView {
}
