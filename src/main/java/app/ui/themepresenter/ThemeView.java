/*
 * Marker type for the host view that theme presenters attach to.
 */
package app.ui.themepresenter;

import app.lorvinia.style.tabs.TabStyleHost;

public interface ThemeView extends TabStyleHost
{
}
