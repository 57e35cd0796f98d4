/*
 * Theme presenter base that also implements the symbol style presenter, adding nothing.
 */
package app.style.symbol;

import app.ui.themepresenter.ThemePresenterBase;

public class DefaultSymbolStyleFragment extends ThemePresenterBase implements SymbolStylePresenter {
}
