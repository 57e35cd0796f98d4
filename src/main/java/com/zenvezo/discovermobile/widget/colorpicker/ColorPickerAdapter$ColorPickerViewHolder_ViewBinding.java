package com.zenvezo.discovermobile.widget.colorpicker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zenvezo.discovermobile.R;

import butterknife.internal.Utils;

public class ColorPickerAdapter$ColorPickerViewHolder_ViewBinding implements Unbinder {

    /**
     * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding. Views with
     * ids color_circle and color_circle_border must exist.
     */
    public ColorPickerAdapter$ColorPickerViewHolder_ViewBinding(final ColorPickerAdapter.ColorPickerViewHolder target, View source) {

        target.mColorCircle = Utils.findRequiredViewAsType(source, R.id.color_circle, "field 'mColorCircle'", ColorCircle.class);
        target.mColorCircleBorder = Utils.findRequiredViewAsType(source, R.id.color_circle_border, "field 'mColorCircleBorder'",
                ImageView.class);

    }
}
