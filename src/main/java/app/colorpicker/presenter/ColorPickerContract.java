/*
 * Presenter contract for the color picker, bound to a ColorPickerView.
 */
package app.colorpicker.presenter;

import app.mvp.Presenter;

public interface ColorPickerContract extends Presenter<ColorPickerView> {
}
