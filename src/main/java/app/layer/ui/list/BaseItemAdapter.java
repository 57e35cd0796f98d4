/*
 * Base for paged lists of layer items. Subclasses give a layout id and a holder factory. This
 * class inflates the layout, wraps it through createViewHolder and binds each position by passing
 * its LayerItem to the holder's bind. All subclasses diff pages with the same static
 * ItemDiffCallback.
 */
package app.layer.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layer.item.LayerItem;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItemAdapter<T extends BaseLayerItemHolder> extends PagedListAdapter {
    /**
     * A single static instance serves every adapter, which is possible because the callback has no
     * fields.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback();

    public abstract T createViewHolder(View view, ViewGroup viewGroup);

    public abstract int getLayoutId();

    public BaseItemAdapter() {
        super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The view is not attached to the parent here because RecyclerView attaches it after the
        // holder is returned.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(layoutId(), parent, false)");
        return createViewHolder(inflate, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseLayerItemHolder holder = (BaseLayerItemHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Looks up the item at this position in the paged list, falling back to the snapshot
        Object item = getItem(position);
        // The item can be null for a placeholder position, and bind accepts a null item.
        holder.bind((LayerItem) item);
    }
}
