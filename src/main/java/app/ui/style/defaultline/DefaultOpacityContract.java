/*
 * Marker interface for the default style screen that adds nothing to ColorPickerScreen.
 */
package app.ui.style.defaultline;

import app.lorvinia.style.tabs.layerstyle.ColorPickerScreen;

public interface DefaultOpacityContract extends ColorPickerScreen {
}
