/*
 * Gathers tooltip settings through chainable setters that each return the builder, then hands the
 * builder itself to a new Tooltip in build. The constructor fills in the defaults: empty text,
 * BOTTOM position, CIRCLE shape, padding from a dimension resource and a shadow colour from a
 * colour resource.
 */
package app.tooltip;

import android.content.Context;
import android.view.View;

import com.zenvezo.discovermobile.tooltip.R;

import app.tooltip.popup.TooltipPosition;
import app.tooltip.shape.TooltipShape;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipBuilder {
    public View anchorView;
    public int textColor;
    public TooltipPosition position;
    public Context context;
    public CharSequence text;
    public TooltipShape shape;
    public Integer widthPx;
    
    public int padding;
    public int shadowColor;
    public int backgroundColor;
    
    public TooltipBuilder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        text = "";
        position = TooltipPosition.BOTTOM;
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        textColor = -1;
        backgroundColor = -12303292; // DKGRAY
        shape = TooltipShape.CIRCLE;
        padding = context.getResources().getDimensionPixelSize(R.dimen.tooltip_padding_left_right);
        // This holds a colour resource id, while setWidthAndColor stores whatever int it is given
        // in this same field.
        shadowColor = R.color.dark_grey;
    }

    public final TooltipBuilder setText(int textResId) {
        // Context.getString throws Resources.NotFoundException for an id that does not exist.
        String string = context.getString(textResId);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(textRes)");
        text = string;
        return this;
    }

    public final TooltipBuilder setPosition(TooltipPosition position) {
        this.position = position;
        return this;
    }

    public final TooltipBuilder setShape(TooltipShape shape) {
        this.shape = shape;
        return this;
    }

    public final TooltipBuilder setWidthAndColor(int widthPx, int shadowColor) {
        this.widthPx = widthPx;
        this.shadowColor = shadowColor;
        return this;
    }

    public final Tooltip build() {
        View anchorView = this.anchorView;
        // anchorView has no setter here, so it must be assigned directly before build; without it
        // build throws instead of creating a Tooltip.
        if (anchorView != null) {
            return new Tooltip(this);
        }
        throw new IllegalArgumentException("Anchor view not specified.".toString());
    }
}
