/*
 * A text label with a colored box icon before its text. The constructor applies an optional text
 * color and an optional pixel text size, and reads the normal padding. setColorAndText tints the
 * symbol_box drawable with the color returned by TransportUtils.hexToColor, places it at the start
 * and sets the text.
 */
package app.symbol.text;

import android.util.TypedValue;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;

import app.navigation.TransportUtils;

public final class ColoredLabelView extends TextView {

    public int padding;

    public ColoredLabelView(Context context, Integer color, Float textSize) {
        super(context);
        LayoutInflater.from(this.getContext()).inflate(R.layout.colored_label_view_row, null);
        Context context2 = this.getContext();
        Resources resources = context2.getResources();
        this.padding = resources.getDimensionPixelSize(R.dimen.padding_normal);
        // A null color or size keeps the TextView defaults.
        if (color != null) {
            this.setTextColor(color.intValue());
        }
        if (textSize != null) {
            // textSize is taken in pixels.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.floatValue());
        }
    }

    private final void setColor(int i2) {
        Drawable drawable = this.getContext().getDrawable(R.drawable.symbol_box);
        int colorValue = TransportUtils.hexToColor(i2);
        // SRC_IN keeps the box's shape and fills its pixels with the given color.
        drawable.setColorFilter(new PorterDuffColorFilter(colorValue, PorterDuff.Mode.SRC_IN));
        this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The padding read in the constructor separates the icon from the text.
        this.setCompoundDrawablePadding(this.padding);
    }

    public final void setColorAndText(int i2, String str) {
        this.setColor(i2);
        this.setText(str);
    }

}
