/*
 * Edits a TextView's start compound drawable and the left padding of its parent, with sizes taken
 * from dimension resources. Removing the start icon sets the parent's left padding to the width of
 * the icon plus padding on both sides.
 */
package app.form.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;

public class CompoundDrawableHelper {

    public Context context;
    public TextView textView;
    public ViewGroup parentView;
    public int iconSize;
    public int paddingSize;

    public CompoundDrawableHelper(Context context, TextView editText) {
        this.context = context;
        textView = editText;
        iconSize = context.getResources().getDimensionPixelSize(R.dimen.edit_text_icon_size);
        paddingSize = context.getResources().getDimensionPixelSize(R.dimen.dimen_default_small);

        // The parent is captured once, here; if the view has no ViewGroup parent at this point,
        // setParentPadding does nothing afterwards.
        ViewParent parent = textView.getParent();
        if(parent instanceof ViewGroup) {
            parentView = (ViewGroup) parent;
        }
    }

    public final void removeCompoundDrawable() {
        if (textView.getCompoundDrawables().length != 0) {
            // This only acts when a start drawable is present. For example, with a small dimension
            // of 8px and an icon size of 24px, the parent's left padding becomes 2*8+24 = 40px.
            if (textView.getCompoundDrawables()[0] != null) {
                textView.setCompoundDrawablePadding(0);
                setStartDrawable(null);
                setParentPadding(2 * paddingSize + iconSize);
            }
        }
    }

    public final void setStartDrawable(Drawable startDrawable) {
        Drawable[] compoundDrawables = textView.getCompoundDrawables();

        // Top, end and bottom drawables are carried over, so only the start slot changes;
        // setCompoundDrawables uses each drawable's existing bounds.
        Drawable topDrawable = compoundDrawables.length > 1 ? compoundDrawables[1] : null;
        Drawable drawableEnd = compoundDrawables.length > 2 ? compoundDrawables[2] : null;
        Drawable drawableBottom = compoundDrawables.length > 3 ? compoundDrawables[3] : null;
        textView.setCompoundDrawables(startDrawable,
                topDrawable,
                drawableEnd,
                drawableBottom);
    }

    public final void setParentPadding(int paddingLeft) {
        if(parentView != null) {
            parentView.setPadding(paddingLeft, parentView.getPaddingTop(), parentView.getPaddingRight(), parentView.getPaddingBottom());
        }
    }
}
