/*
 * Colour-picker presenter for a buffer border that reads the bound styleItem as a CompositeLayer.
 * It returns that layer's alpha as the colour item and its overlayOpacity as the picker item, and
 * any other styleItem type fails with ClassCastException.
 */
package app.style.layer.border;

import app.lorvinia.style.tabs.picker.ColorPickerPresenter;
import app.lorvinia.style.tabs.picker.ColorPickerView;
import app.map.overlay.AlphaLevel;
import app.map.overlay.CompositeLayer;
import app.map.overlay.Opacity;

public class BufferBorderStyleModel extends ColorPickerPresenter implements ColorPickerView {

    @Override
    public AlphaLevel getColorStyleItem() {
        return ((CompositeLayer) styleItem).alpha;
    }

    @Override
    public Opacity getColorPickerItem() {
        return ((CompositeLayer) styleItem).overlayOpacity;
    }

}
