/*
 * Generic ArrayAdapter that leaves view-holder creation, binding and text matching to subclasses.
 * getView inflates one of two layouts chosen by getItemViewType: an item whose text equals the
 * layout_constraint_no_layer string uses dropdownLayoutResId, and all others use layoutResId. The
 * holder is kept in the view's tag so recycled views skip inflation. The filter returns every item
 * and then refreshes.
 */
package r1.b.a.u.a.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.zenvezo.discovermobile.R;

import java.util.List;

public abstract class DropdownAdapter<T, S> extends ArrayAdapter<T> {

    public Filter filter;
    public int layoutResId;
    public int dropdownLayoutResId;
    public List<T> items;

    public DropdownAdapter(Context context, int layoutResId, int dropdownLayoutResId, List<T> items) {
        super(context, layoutResId, items);
        this.filter = new ItemFilter(null);
        this.layoutResId = layoutResId;
        this.dropdownLayoutResId = dropdownLayoutResId;
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the two values getItemViewType returns, 0 and 1, so the list recycles views
        // separately per layout.
        return 2;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemViewType(int position) {
        int res = 1;
        // The isEmpty check keeps items.get from running on an empty list.
        if (!items.isEmpty() && matchesText(items.get(position), getContext().getString(R.string.layout_constraint_no_layer))) {
            res = 0;
        }

        return res;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        S holder;
        if (view == null) {
            int resId = getItemViewType(position) == 0 ? dropdownLayoutResId : layoutResId;

            // Inflating with a null parent means the layout root's layout params are not applied.
            view = LayoutInflater.from(getContext()).inflate(resId, null);
            holder = createViewHolder(view);
            view.setTag(holder);
        } else {
            // Relies on the tag set when this adapter created the view; a view tagged by something
            // else fails this cast.
            holder = (S) view.getTag();
        }

        bindViewHolder(items.get(position), holder);
        return view;
    }

    public abstract void bindViewHolder(T t, S s);

    public abstract S createViewHolder(View view);

    public abstract boolean matchesText(T t, String str);

    public class ItemFilter extends Filter {
        /**
         * The argument is not used.
         */
        public ItemFilter(DropdownFilterHost outerInstance) {
            super();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The constraint is not consulted: results always hold the full items list and its
            // size.
            FilterResults mtchs = new FilterResults();
            mtchs.values = items;
            mtchs.count = items.size();
            return mtchs;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    }
}
