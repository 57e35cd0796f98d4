package com.zenvezo.discovermobile.generic_ui.compoundviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvezo.discovermobile.generic_ui.R;

/**
 * One entry of the project menu: its label ({@code text_action}, from android:text and
 * android:textSize, with the android:drawableStart icon) and a "new" marker ({@code ic_new}),
 * hidden until the menu shows that the entry has something new. A disabled entry is dimmed and
 * takes no clicks.
 */
public class MenuItem extends LinearLayout {
    /** Opacity of a disabled entry. */
    public static final float DISABLED_ALPHA = 0.38f;

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray values = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.text, android.R.attr.drawableStart});
        TextView label = new TextView(context);
        label.setId(R.id.text_action);
        label.setText(values.getText(1));
        if (values.hasValue(0)) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, values.getDimension(0, label.getTextSize()));
        }
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(values.getDrawable(2), null, null, null);
        values.recycle();
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView marker = new ImageView(context);
        marker.setId(R.id.ic_new);
        marker.setImageResource(android.R.drawable.star_on);
        marker.setVisibility(View.GONE);
        addView(marker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
        setClickable(enabled);
    }
}
