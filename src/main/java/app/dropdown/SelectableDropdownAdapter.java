package app.dropdown;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import unnamed.HoleTouchListener;

/**
 * Implementation of BaseDropdownAdapter that allow to open dropdown items list at once regardless value in selected
 * field according to field data model.
 *
 * @param layoutRes a resource id of layout for dropdown subitem view.
 * @param emptyLayoutRes a resource id of layout for dropdown subitem view for empty 'none' item.
 * @param items a list with data objects for dropdown items.
 */

public final class SelectableDropdownAdapter extends BaseDropdownAdapter<DropdownModel,
        SelectableDropdownAdapter.ViewHolder> {

    /**
     * This is where tapped selections are written. DropdownTouchListener reads it through the
     * holder.
     */
    public final DropdownTarget listener;

    public SelectableDropdownAdapter(Context context, int layoutRes, int emptyLayoutRes,
                                     List<DropdownModel> items, DropdownTarget listener) {
        super(context, layoutRes, emptyLayoutRes, items);
        this.listener = listener;
    }

    /**
     * There is one holder per inflated row. BaseDropdownAdapter.getView stores it as the view tag
     * and reuses it when the row is recycled.
     */
    public final class ViewHolder {

        // the enclosing adapter, read by DropdownTouchListener
        final SelectableDropdownAdapter adapter = SelectableDropdownAdapter.this;
        public final TextView textView;
        public final CompoundDrawableHelper helper;

        public ViewHolder(TextView mTextView, View view) {
            this.textView = mTextView;
            // Touches on the whole row feed a GestureDetector that drives DropdownTouchListener,
            // so a single tap selects the item.
            view.setOnTouchListener(new HoleTouchListener(0, new GestureDetector(SelectableDropdownAdapter.this.getContext(),
                    new DropdownTouchListener(this))));
            Context context = SelectableDropdownAdapter.this.getContext();
            // The helper captures mTextView's parent now, so the text view must already sit in its
            // inflated row layout.
            this.helper = new CompoundDrawableHelper(context, mTextView);
        }
    }
}
