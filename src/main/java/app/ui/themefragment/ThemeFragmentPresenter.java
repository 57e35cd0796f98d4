/*
 * The concrete theme presenter; it takes all of its behaviour from ThemePresenterBase.
 */
package app.ui.themefragment;

import app.ui.themepresenter.ThemePresenterBase;

public class ThemeFragmentPresenter extends ThemePresenterBase implements ThemeFragmentContract
{
}
