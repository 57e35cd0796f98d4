package com.zenvezo.discovermobile.generic_ui.compoundviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One entry of the project menu: a label with its icon (android:drawableStart in the layout). A
 * disabled entry is dimmed and takes no clicks.
 */
public class MenuItem extends AppCompatTextView {
    /** Opacity of a disabled entry. */
    public static final float DISABLED_ALPHA = 0.38f;

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
        setClickable(enabled);
    }
}
