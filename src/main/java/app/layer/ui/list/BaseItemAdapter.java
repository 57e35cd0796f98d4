package app.layer.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layer.item.LayerItem;

import o1.u.d;
import o1.u.r;
import o1.u.t;

import w1.l.c.i;

/**
 * Subclasses supply the row layout and the holder type; every adapter hands the shared
 * diffCallback to the superclass.
 */
public abstract class BaseItemAdapter<T extends BaseLayerItemHolder> extends t {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback();

    public abstract T createViewHolder(View view, ViewGroup viewGroup);

    public abstract int getLayoutId();

    public BaseItemAdapter() {
        super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        i.f(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        i.b(inflate, "inflater.inflate(layoutId(), parent, false)");
        return createViewHolder(inflate, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseLayerItemHolder holder = (BaseLayerItemHolder) viewHolder;
        i.f(holder, "holder");
        // Looks up the item at this position in the paged list, falling back to the snapshot
        d<LayerItem> differ = c;
        r<LayerItem> pagedList = differ.e;
        Object item;
        // When differ.e is null, differ.f is read instead; with both null there is nothing to
        // read, so binding throws.
        if (pagedList == null) {
            r<LayerItem> snapshot = differ.f;
            if (snapshot == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            item = snapshot.l.get(position);
            // A non-null item is stored in n; a null item leaves n unchanged and is still passed
            // on to bind.
            if (item != null) {
                snapshot.n = item;
            }
        } else {
            pagedList.k(position);
            r<LayerItem> current = differ.e;
            item = current.l.get(position);
            if (item != null) {
                current.n = item;
            }
        }
        // item may be null here; bind and the subclass overrides all accept a null LayerItem.
        holder.bind((LayerItem) item);
    }
}
