/*
 * Keeps an AlphaLevel item's color in step with the color picker view. onAttach stores the item
 * first, and then attachView loads the palette from the layer_item_colors array and shows the
 * item's level as the custom color. bindListeners uses the view, so it must come after attachView.
 * Choosing a circle through selectColorCircle or syncSelection writes that circle's color into the
 * item with setOverride. detachView removes the RGB listener and drops the view, the holder and
 * the selection.
 */
package app.colorpicker.presenter;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.widget.colorpicker.ColorCircle;
import com.zenvezo.discovermobile.widget.colorpicker.ColorPickerAdapter;
import com.zenvezo.discovermobile.widget.colorpicker.ColorPickerLayout;

import app.map.overlay.AlphaLevel;

import app.navigation.TransportUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorCircleCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerPresenter implements ColorPickerContract {
    /**
     * This is the item being edited, and it may be null. With a null item, attachView skips the
     * custom color and selectColorCircle skips the override, but syncSelection throws a
     * NullPointerException.
     */
    public AlphaLevel           colorStyleItem;
    /**
     * This is the circle currently marked as selected; selectColorCircle hides the icon on the old
     * circle before replacing it.
     */
    public ColorCircle          selectedCircle;
    public ColorPickerView         view;
    /**
     * This is set outside this class. syncSelection casts it to an adapter view holder and returns
     * early while it is null.
     */
    public ColorPickerListener   viewHolder;

    public List<Integer> colors = new ArrayList<>();
    /**
     * Both callbacks are the same class, told apart by 0 and 1, and both hold this presenter.
     */
    public final ColorCircleSelectionListener selectListener = new ColorCircleCallback(0, this);
    public final ColorCircleSelectionListener deselectListener = new ColorCircleCallback(1, this);

    //region Functions
    public final void syncSelection() {
        if (this.viewHolder == null) {
            return;
        }

        AlphaLevel item = this.colorStyleItem;
        if (item == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            ((ColorPickerAdapter.ColorPickerViewHolder)this.viewHolder).mColorCircle.setColor(item.level);
            item = this.colorStyleItem;
            if (item == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                // Only a locked item makes the holder's circle the selected one: its color becomes
                // the item's override and its select icon is shown.
                if (item.locked) {
                    this.selectedCircle = (((ColorPickerAdapter.ColorPickerViewHolder)this.viewHolder).mColorCircle);
                    if (this.selectedCircle != null) {
                        item.setOverride(this.selectedCircle.getColor());
                    }

                    ((ColorPickerAdapter.ColorPickerViewHolder)this.viewHolder).mColorCircle.showSelectIcon();
                }
            }
        }
    }
    //endregion

    public static final void selectColorCircle(ColorPickerPresenter presenter, ColorCircle circle) {
        ColorCircle previous = presenter.selectedCircle;
        // The old icon is hidden only when a different circle is chosen; choosing the same circle
        // again just rewrites the override.
        if (previous != null && !Intrinsics.areEqual(previous, circle)) {
            previous = presenter.selectedCircle;
            if (previous != null) {
                previous.hideSelectIcon();
            }
        }

        // A null circle clears the selection without touching the item.
        presenter.selectedCircle = circle;
        if (circle != null) {
            AlphaLevel item = presenter.colorStyleItem;
            if (item != null) {
                item.setOverride(circle.getColor());
            }
        }
    }

    @Override
    public void attachView(ColorPickerView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;

        // The view must be a ColorPickerLayout, because its context is needed to load the color
        // array; any other ColorPickerView fails this cast.
        List<Integer> colorList = TransportUtils.loadColorList(((ColorPickerLayout) view).getContext(), R.array.layer_item_colors);
        Intrinsics.checkExpressionValueIsNotNull(colorList, "ColorExtractor.getColorL…context, colorArrayResId)");

        Intrinsics.checkExpressionValueIsNotNull(colorList, "view.getColorsList(R.array.layer_item_colors)");
        this.colors = colorList;
        AlphaLevel item = this.colorStyleItem;
        if (item != null) {
            view.setCustomColor(item.level);
        }
    }

    /**
     * Binds the item whose color is edited, then the view, which shows the item's custom color.
     */
    public void onAttach(AlphaLevel colorStyleItem, ColorPickerView view) {
        this.colorStyleItem = colorStyleItem;
        attachView(view);
    }

    /**
     * From here on, each change in the view's RGB picker becomes the item's custom color.
     */
    public void bindListeners() {
        // This throws if called before attachView or after detachView, because view is null then.
        this.view.setRgbColorChangeListener(new RgbColorChangeListener(this));
    }

    /**
     * Stops RGB changes from reaching the item and drops the view and its circles.
     */
    @Override
    public void detachView() {
        if (this.view != null) {
            this.view.setRgbColorChangeListener(null);
        }
        this.view = null;
        this.viewHolder = null;
        this.selectedCircle = null;
    }
}
