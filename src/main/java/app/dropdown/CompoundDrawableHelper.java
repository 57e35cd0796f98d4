package app.dropdown;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.zenvezo.discovermobile.sylemex_ui.R;

/**
 * Helper class to process left compound drawable of TextView.
 *
 * @param mContext a Context of TextView
 * @param mTextView a TextView object to manipulate with
 */

public final class CompoundDrawableHelper {

    public final Context context;
    public final TextView textView;
    public final int drawableSize;
    public final int padding;
    public ViewGroup parent;

    public CompoundDrawableHelper(Context mContext, TextView mTextView) {
        context = mContext;
        textView = mTextView;
        Resources res = context.getResources();
        drawableSize = res.getDimensionPixelSize(R.dimen.compund_drawable_size);
        padding = res.getDimensionPixelSize(R.dimen.info_layout_small_margin);

        // The parent is captured once, here. If the TextView has no ViewGroup parent yet, parent
        // stays null and later padding changes do nothing.
        ViewParent parent = mTextView.getParent();
        if (parent instanceof ViewGroup) {
            this.parent = (ViewGroup) parent;
        }
    }


    /**
     * Clear drawable before textView text.
     */
    public void clearDrawable() {
        // Acts only while a left drawable is shown, so calling it again leaves the padding as it
        // is.
        if (textView.getCompoundDrawables().length != 0) {
            if (textView.getCompoundDrawables()[0] != null) {
                textView.setCompoundDrawablePadding(0);
                setLeftDrawable(null);
                // The parent's left padding takes back the space the drawable used. With
                // drawableSize 24 and padding 8 it becomes 8 * 2 + 24 = 40.
                setParentPaddingLeft(padding * 2 + drawableSize);
            }
        }
    }

    /** Set drawable before textView text.
     * @param leftDrawable a Drawable that we want to set as left compound drawable.
     */
    public void setLeftDrawable(Drawable leftDrawable) {
        Drawable[] oldDrawables = textView.getCompoundDrawables();
        // Missing slots become null. Top, right and bottom are kept, so only the left slot
        // changes.
        Drawable top = oldDrawables.length > 1 ? oldDrawables[1] : null;
        Drawable right = oldDrawables.length > 2 ? oldDrawables[2] : null;
        Drawable bottom = oldDrawables.length > 3 ? oldDrawables[3] : null;

        // setCompoundDrawables draws with each drawable's current bounds, so callers must call
        // setBounds first.
        textView.setCompoundDrawables(leftDrawable, top, right, bottom);
    }

    /**
     * Change left padding of ViewGroup parent.
     * @param newPadding new left padding value.
     */
    public void setParentPaddingLeft(int newPadding) {
        // Does nothing when no ViewGroup parent was found at construction.
        if(parent != null) {
            parent.setPadding(newPadding, parent.getPaddingTop(), parent.getPaddingRight(), parent.getPaddingBottom());
        }
    }
}
