/*
 * Background-tab presenter that adapts the shared color picker to a polygon layer by casting
 * styleItem to ColorLayer and choosing which of its properties the picker edits.
 */
package app.discover.polygon.style.background;

import app.map.overlay.AlphaLevel;
import app.map.overlay.ColorLayer;
import app.map.overlay.Opacity;
import app.lorvinia.style.tabs.picker.ColorPickerPresenter;
import app.lorvinia.style.tabs.picker.ColorPickerView;

public class PolygonBackgroundLayerPresenter extends ColorPickerPresenter implements ColorPickerView {
    @Override
    public AlphaLevel getColorStyleItem() {
        // styleItem must be a ColorLayer here, or the cast throws ClassCastException.
        return ((ColorLayer) this.styleItem).fillAlpha;
    }

    @Override
    public Opacity getColorPickerItem() {
        // The picker item is the stroke opacity, while the style item is the fill alpha.
        return ((ColorLayer) this.styleItem).strokeOpacity;
    }
}
