/*
 * DropdownAdapter for DropdownModel items. Each row shows the model's text and, when its drawable
 * id resolves, a start icon laid out through CompoundDrawableHelper. Each ViewHolder attaches a
 * gesture listener to its row, so a tap selects the matching model in autoCompleteView and closes
 * the dropdown. Items are matched by text both for the layout choice and for taps.
 */
package r1.b.a.u.a.dropdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;
import app.form.input.CompoundDrawableHelper;
import app.constraints.BoundView;

import java.util.List;
import java.util.Objects;

public class TextDropdownAdapter extends DropdownAdapter {

    /**
     * DropdownTapListener reads autoCompleteView.view to set the selection.
     */
    public BoundView autoCompleteView;

    public TextDropdownAdapter(Context context, int layoutResId, int dropdownLayoutResId, List<DropdownModel> items, BoundView autoCompleteView) {
        super(context, layoutResId, dropdownLayoutResId, items);
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public boolean matchesText(Object item, String text) {
        return Objects.equals(((DropdownModel) item).textValue, text);
    }

    @Override
    public void bindViewHolder(Object item, Object holder) {
        DropdownModel it = (DropdownModel) item;
        TextDropdownAdapter.ViewHolder viewHolder = (TextDropdownAdapter.ViewHolder) holder;
        viewHolder.textView.setText(it.textValue);
        CompoundDrawableHelper helper = viewHolder.drawableHelper;
        // A recycled row may still carry the previous item's icon, so the drawable is removed
        // explicitly when there is no id and when the id does not resolve.
        if (it.drawableResId == null) {
            helper.removeCompoundDrawable();
        } else {
            Context ctx = helper.context;
            int resId = it.drawableResId;
            Drawable drawable = ctx.getDrawable(resId);
            if (drawable == null) {
                helper.removeCompoundDrawable();
            } else {
                // Bounds are set to a square of iconSize before the drawable is handed to the
                // helper.
                drawable.setBounds(0, 0, helper.iconSize, helper.iconSize);
                helper.setStartDrawable(drawable);
                helper.textView.setCompoundDrawablePadding(helper.paddingSize);
                helper.setParentPadding(helper.paddingSize);
            }
        }
    }

    @Override
    public Object createViewHolder(View view) {
        // Both row layouts must contain a TextView with id text_view.
        return new TextDropdownAdapter.ViewHolder((TextView) view.findViewById(R.id.text_view), view);
    }

    public class ViewHolder {
        public TextView textView;
        public CompoundDrawableHelper drawableHelper;
        /**
         * Lets the tap listener reach the adapter's items and autoCompleteView from a holder.
         */
        final TextDropdownAdapter adapter = TextDropdownAdapter.this;

        public ViewHolder(TextView textView, View view) {
            this.textView = textView;
            // Runs once per inflated row, because holders are created only for new views.
            GestureTouchListener touchListener = new GestureTouchListener(new GestureDetector(getContext(), new DropdownTapListener(this)));
            view.setOnTouchListener(touchListener);
            drawableHelper = new CompoundDrawableHelper(getContext(), textView);
        }
    }
}
