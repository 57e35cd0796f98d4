/*
 * A static helper that redraws a legend spread across several column layouts. It empties every
 * column, adds one coloured label per theme value, and then asks each column to lay itself out
 * again.
 */
package app.ui.themepresenter;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import app.symbol.text.ColoredLabelView;

public abstract class ThemeLegend
{
    public static final void populateLegend(Context context, List<? extends LinearLayout> linearLayoutList, List<? extends ThemeValue> themeValues, int padding, Integer textColor, Float textSize) {
        // Without a context nothing is touched, not even the old labels.
        if (context != null) {
            for (LinearLayout linearLayout : linearLayoutList) {
                linearLayout.removeAllViewsInLayout();
            }
            // A null list leaves every column empty. This is how a theme name with no loaded
            // values ends up as a cleared legend.
            if (themeValues != null) {
                for (ThemeValue item : themeValues) {
                    ColoredLabelView legendLabel = new ColoredLabelView(context, textColor, textSize);
                    legendLabel.setPadding(0, 0, 0, padding);
                    legendLabel.setColorAndText(item.color, item.value);
                    // Spread the labels over the legend columns in turn
                    linearLayoutList.get(themeValues.indexOf(item) % linearLayoutList.size()).addView(legendLabel);
                }
            }
            // removeAllViewsInLayout does not itself request a layout pass, so each column is
            // asked for one explicitly after it has been refilled.
            for (LinearLayout linearLayout2 : linearLayoutList) {
                linearLayout2.requestLayout();
            }
        }
    }
}
