/*
 * Marks the default point style screen as a color picker screen, with no extra methods.
 */
package app.lorvinia.style.tabs.point.defaultstyle;

import app.lorvinia.style.tabs.layerstyle.ColorPickerScreen;

public interface PointDefaultStyleView extends ColorPickerScreen {
}
