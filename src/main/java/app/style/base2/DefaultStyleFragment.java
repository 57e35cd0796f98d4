/*
 * Theme presenter base class that also satisfies the style presenter contract, adding nothing.
 */
package app.style.base2;

import app.ui.themepresenter.ThemePresenterBase;

public class DefaultStyleFragment extends ThemePresenterBase implements PresenterContract {
}
