/*
 * Progress listener that asks its RgbColorPicker to refresh its color on every progress change;
 * the progress value itself is not used.
 */
package app.colorpicker.presenter;

import app.ui.opacity.listener.ProgressChangeListener;

import com.zenvezo.discovermobile.widget.colorpicker.RgbColorPicker;

public final class RgbPickerCallback implements ProgressChangeListener {
    public final RgbColorPicker picker;

    @Override
    public void onProgressChanged(int progress) {
        this.picker.refreshColor();
    }

    public RgbPickerCallback(RgbColorPicker picker) {
        this.picker = picker;
    }
}
