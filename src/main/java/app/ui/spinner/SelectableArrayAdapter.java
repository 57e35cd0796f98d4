/*
 * Dropdown adapter that shows each raw value through the subclass's toLabel and reports a click on
 * a row to a single ValueSelectListener. Its constructor hands DropdownAdapter the item and
 * empty-row layouts. The overrides create one holder per row view and bind an item into it.
 */
package app.ui.spinner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvezo.discovermobile.R;

import java.util.List;

import r1.b.a.u.a.dropdown.DropdownAdapter;

public abstract class SelectableArrayAdapter<T> extends DropdownAdapter {
    public int width;
    public ValueSelectListener<T> listener;

    public class ItemViewHolder {
        public TextView label;

        public ItemViewHolder(View convertView, int width) {
            this.label = convertView.findViewById(R.id.text_view);
            // The minimum width keeps every row at least as wide as the width passed in, such as
            // the spinner's text area computed by DropdownSpinnerLayout.
            label.setMinWidth(width);
        }

        /** The adapter that created this holder. */
        SelectableArrayAdapter<T> getAdapter() {
            return SelectableArrayAdapter.this;
        }
    }

    public abstract String toLabel(T value);

    public SelectableArrayAdapter(Context context, List<T> data, int width, ValueSelectListener<T> listener) {
        super(context, R.layout.dropdown_item, R.layout.dropdown_none_item, data);
        this.width = width;
        this.listener = listener;
    }

    @Override
    public Object createViewHolder(View convertView) {
       return new ItemViewHolder(convertView, width);
    }

    @Override
    public void bindViewHolder(Object viewItem, Object viewHolder) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        T item = (T) viewItem;
        String label = toLabel(item);
        holder.label.setText(label);

        // Each bind creates a new listener that captures the current item, so a recycled row
        // reports the value most recently bound to it.
        ItemClickListener clickListener = new ItemClickListener(holder, item);
        holder.label.setOnClickListener(clickListener);
    }
}
