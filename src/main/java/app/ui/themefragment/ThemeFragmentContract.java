/*
 * An empty contract that types the theme presenter as a tab style view.
 */
package app.ui.themefragment;

import app.lorvinia.style.tabs.TabStyleView;

public interface ThemeFragmentContract extends TabStyleView
{
}
