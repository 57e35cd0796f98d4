/*
 * Handles a color circle selection for the ColorPickerPresenter held in ref. Number 0 clears the
 * locked flag on the presenter's current AlphaLevel and number 1 sets it. Both then pass the
 * circle to selectColorCircle. The flag is written before selectColorCircle runs, so anything that
 * reads it during selection sees the new value.
 */
package unnamed;

import app.colorpicker.presenter.ColorCircleSelectionListener;
import app.colorpicker.presenter.ColorPickerPresenter;
import app.map.overlay.AlphaLevel;

import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

public final class ColorPickerListener implements ColorCircleSelectionListener {
    public final int number;
    public final Object ref;

    @Override
    public final void onCircleSelected(ColorCircle colorCircle) {
        int i = this.number;
        ColorPickerPresenter colorPickerPresenter;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            colorPickerPresenter = (ColorPickerPresenter) this.ref;
            // A null colorStyleItem only skips the flag; the circle is still selected.
            AlphaLevel alphaLevel = colorPickerPresenter.colorStyleItem;
            if (alphaLevel != null) {
                alphaLevel.locked = true;
            }
            ColorPickerPresenter.selectColorCircle(colorPickerPresenter, colorCircle);
            return;
        }
        // The number 0 path mirrors the branch above and differs only in writing false.
        colorPickerPresenter = (ColorPickerPresenter) this.ref;
        AlphaLevel alphaLevel2 = colorPickerPresenter.colorStyleItem;
        if (alphaLevel2 != null) {
            alphaLevel2.locked = false;
        }
        ColorPickerPresenter.selectColorCircle(colorPickerPresenter, colorCircle);
    }

    public ColorPickerListener(int i, Object obj) {
        this.number = i;
        this.ref = obj;
    }
}
