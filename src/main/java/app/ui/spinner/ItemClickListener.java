package app.ui.spinner;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final SelectableArrayAdapter.ItemViewHolder holder;
    public final Object item;

    /**
     * The item is captured at bind time; the adapter makes a new listener on each bind, so
     * recycled holders report the current item.
     */
    public ItemClickListener(SelectableArrayAdapter.ItemViewHolder itemViewHolder, Object item) {
        this.holder = itemViewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The raw value, not its label, is passed to the adapter's listener.
        holder.getAdapter().listener.onValueSelected(item);
    }
}
