package app.layer.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.layer.item.LayerItem;

/**
 * Diffs paged layer items; BaseItemAdapter passes one shared static instance to every adapter.
 * Rows are the same item when their ids match, and unchanged when the items are equal.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<LayerItem> {
    @Override
    public boolean areItemsTheSame(LayerItem oldItem, LayerItem newItem) {
        return Objects.equals(oldItem.id, newItem.id);
    }

    @Override
    public boolean areContentsTheSame(LayerItem oldItem, LayerItem newItem) {
        return oldItem.equals(newItem);
    }
}
