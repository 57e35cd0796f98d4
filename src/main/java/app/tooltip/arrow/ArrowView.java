package app.tooltip.arrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvezo.discovermobile.tooltip.R;

/**
 * Shows a tooltip's ArrowDrawable beside its box. For an arrow on the top or bottom (gravity 1 or
 * 3) the view is wide and flat, for one on the left or right (0 or 2) tall and narrow.
 */
public final class ArrowView extends AppCompatImageView {

    public ArrowView(Context context, Drawable drawable, int gravity) {
        super(context);
        int base = context.getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_width);
        int height = context.getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_height);
        boolean sideways = gravity == 0 || gravity == 2;
        setLayoutParams(sideways ? new LinearLayout.LayoutParams(height, base) : new LinearLayout.LayoutParams(base, height));
        setScaleType(ImageView.ScaleType.FIT_XY);
        setImageDrawable(drawable);
    }
}
