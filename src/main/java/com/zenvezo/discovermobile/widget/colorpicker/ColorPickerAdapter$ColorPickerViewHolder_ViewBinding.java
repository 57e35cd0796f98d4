/*
 * Fills a color picker view holder's circle and border fields with views found by id in the item
 * view, and empties them again on unbind. findRequiredViewAsType throws when either id is missing
 * or names a view of another type, so the item layout must contain both.
 */
package com.zenvezo.discovermobile.widget.colorpicker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;

import butterknife.internal.Utils;

public class ColorPickerAdapter$ColorPickerViewHolder_ViewBinding implements Unbinder {
    private ColorPickerAdapter.ColorPickerViewHolder target;

    public ColorPickerAdapter$ColorPickerViewHolder_ViewBinding(final ColorPickerAdapter.ColorPickerViewHolder target, View source) {
        this.target = target;

        target.mColorCircle = Utils.findRequiredViewAsType(source, R.id.color_circle, "field 'mColorCircle'", ColorCircle.class);
        target.mColorCircleBorder = Utils.findRequiredViewAsType(source, R.id.color_circle_border, "field 'mColorCircleBorder'",
                ImageView.class);

    }

    /**
     * Clears the bound views; a second call throws, as ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        // Copied into a local so the holder stays reachable after the field is nulled.
        ColorPickerAdapter.ColorPickerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mColorCircle = null;
        target.mColorCircleBorder = null;
    }
}
