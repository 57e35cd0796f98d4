/*
 * The picker view as the presenter sees it: a custom color setter and a slot for an RGB change
 * listener.
 */
package app.colorpicker.presenter;

import com.zenvezo.discovermobile.widget.colorpicker.RgbColorPicker;

public interface ColorPickerView {
    void setCustomColor(int color);
    void setRgbColorChangeListener(RgbColorPicker.RgbColorChangeListener listener);
}
