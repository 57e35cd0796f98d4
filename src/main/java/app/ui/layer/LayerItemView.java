/*
 * A bold, vertically centred text label for one layer entry, sized entirely from resources. It
 * gets a fixed width from item_layer_width, the parent's full height, horizontal padding, a text
 * size and a theme-resolved color. computedWidth holds the width set at construction. Changing it
 * through the setter does not resize the view, since layout params are set only in the
 * constructor.
 */
package app.ui.layer;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class LayerItemView extends AppCompatTextView {

    public int computedWidth;

    public LayerItemView(Context context) {
        super(context, (AttributeSet) null);
        Intrinsics.checkParameterIsNotNull(context, "context");

        computedWidth = context.getResources().getDimensionPixelSize(R.dimen.item_layer_width);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(computedWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = computedWidth;
        setLayoutParams(layoutParams);

        int padding = context.getResources().getDimensionPixelSize(R.dimen.item_layer_vertical_padding);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.item_layer_text_size));
        setTextColor(context.getResources().getColor(R.color.layer_item_text_color, context.getTheme()));
        setTypeface(null, Typeface.BOLD);
    }

    public final int getComputedWidth() {
        return computedWidth;
    }

    public final void setComputedWidth(int computedWidth) {
        this.computedWidth = computedWidth;
    }
}
