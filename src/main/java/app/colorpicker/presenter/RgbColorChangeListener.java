/*
 * An RGB picker listener holding the presenter it was created for; bindListeners installs one on
 * the view.
 */
package app.colorpicker.presenter;

import com.zenvezo.discovermobile.widget.colorpicker.RgbColorPicker;

public final class RgbColorChangeListener implements RgbColorPicker.RgbColorChangeListener {
    public final ColorPickerPresenter presenter;

    public RgbColorChangeListener(ColorPickerPresenter presenter) {
        this.presenter = presenter;
    }
}
