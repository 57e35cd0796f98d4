package app.dropdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.List;
import java.util.Objects;

/**
 * Implementation of BaseAdapter that allow to open dropdown items list at once regardless value in selected
 * field and is the base abstract class for other Adapter realizations.
 *
 * @param itemLayoutRes a resource id of layout for dropdown subitem view.
 * @param emptyLayoutRes a resource id of layout for dropdown subitem view for empty 'none' item.
 * @param items a list with data objects for dropdown items.
 */

public abstract class BaseDropdownAdapter<T, S> extends ArrayAdapter<T> {

    public final int itemLayoutRes;
    public final int emptyLayoutRes;
    public final List<T> items;
    public final static BaseDropdownAdapter nullItem = null;
    public final static int noneLabelRes = R.string.none;

    public BaseDropdownAdapter(Context context, int itemLayoutRes, int emptyLayoutRes, List<? extends T> items) {
        // The raw casts let a list of a subtype of T back both the ArrayAdapter and items.
        super(context, itemLayoutRes, (List) items);

        this.itemLayoutRes = itemLayoutRes;
        this.emptyLayoutRes = emptyLayoutRes;
        this.items = (List) items;
    }

    /**
     * This filter ignores the typed text, so the whole list opens whatever the field holds.
     */
    public final Filter filter = new DropdownFilter();

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Returns layout id for concrete subitem representing empty 'none' item and layout for other items.
     */
    @Override
    public int getItemViewType(int position) {
        // Type 0 selects emptyLayoutRes for an item whose text equals the "none" label. Every
        // other item, including null items, is type 1. Values must stay below getViewTypeCount.
        if (!this.items.isEmpty()) {
            T item = this.items.get(position);
            String noneLabel = this.getContext().getString(noneLabelRes);
            // Items are cast to DropdownModel, so T must be DropdownModel or a subtype.
            DropdownModel dropdownModel = (DropdownModel) item;
            if (Objects.equals(dropdownModel != null ? dropdownModel.textValue : null, noneLabel)) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep recycled "none" rows and normal rows apart.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        if (convertView == null) {
            // The layout is chosen only when inflating. A recycled view already matches because
            // recycling is done per view type.
            int res = this.getItemViewType(position) == 0 ? this.emptyLayoutRes : this.itemLayoutRes;
            convertView = LayoutInflater.from(this.getContext()).inflate(res, (ViewGroup) null);
            // Views are always bound with the holder of SelectableDropdownAdapter.
            SelectableDropdownAdapter adapter = (SelectableDropdownAdapter) this;
            TextView textView = (TextView) convertView.findViewById(R.id.text_view);
            holder = adapter.new ViewHolder(textView, convertView);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }

        DropdownModel dropdownModel = (DropdownModel) this.items.get(position);
        SelectableDropdownAdapter.ViewHolder viewHolder = (SelectableDropdownAdapter.ViewHolder) holder;
        // A null item leaves the recycled row's previous text and drawable in place.
        if (dropdownModel != null && viewHolder != null) {
            viewHolder.textView.setText(dropdownModel.textValue);
            CompoundDrawableHelper helper = viewHolder.helper;
            Integer resId = dropdownModel.drawableResId;
            if (resId == null) {
                helper.clearDrawable();
            } else {
                Drawable drawable = helper.context.getDrawable(resId);
                if (drawable == null) {
                    helper.clearDrawable();
                } else {
                    int size = helper.drawableSize;
                    // Bounds must be set before setLeftDrawable, which keeps the drawable's own
                    // bounds.
                    drawable.setBounds(0, 0, size, size);
                    helper.setLeftDrawable(drawable);
                    helper.textView.setCompoundDrawablePadding(helper.padding);
                    // While a drawable is shown, the parent's left padding shrinks to padding
                    // alone. clearDrawable restores it.
                    helper.setParentPaddingLeft(helper.padding);
                }
            }
        }

        return convertView;
    }

    public final class DropdownFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            Filter.FilterResults results = new Filter.FilterResults();
            // Returns the full list for any query, including a null or empty one.
            List<T> items = BaseDropdownAdapter.this.items;
            results.values = items;
            results.count = items.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only refreshes the list. filterResults is not read because the adapter already holds
            // the same list.
            BaseDropdownAdapter.this.notifyDataSetChanged();
        }
    }

}
