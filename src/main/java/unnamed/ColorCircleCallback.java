package unnamed;

import app.colorpicker.presenter.ColorCircleSelectionListener;
import app.colorpicker.presenter.ColorPickerPresenter;
import app.map.overlay.AlphaLevel;

import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;

/**
 * kind selects which circle of the color picker was picked: 0 is the custom-color circle, 1 is a
 * swatch. Either way the picked circle becomes the selection and gives the item its color; the
 * item's locked flag records whether that color is the custom one. Any other kind throws a
 * NullPointerException.
 */
public final class ColorCircleCallback implements ColorCircleSelectionListener {
    public final int kind;
    public final ColorPickerPresenter presenter;

    public ColorCircleCallback(int kind, ColorPickerPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // app.colorpicker.presenter.ColorCircleSelectionListener
    public final void onCircleSelected(ColorCircle colorCircle) {
        switch (this.kind) {
            case 0:
                ColorPickerPresenter.selectColorCircle(this.presenter, colorCircle);
                setCustomSelected(true);
                return;
            case 1:
                ColorPickerPresenter.selectColorCircle(this.presenter, colorCircle);
                setCustomSelected(false);
                return;
            default:
                throw null;
        }
    }

    // Without an item there is nothing to record.
    private void setCustomSelected(boolean customSelected) {
        AlphaLevel item = this.presenter.colorStyleItem;
        if (item != null) {
            item.locked = customSelected;
        }
    }
}
