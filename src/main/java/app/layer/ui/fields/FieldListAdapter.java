/*
 * Shows one layer item's fields as a row of cells, choosing a cell widget for each field from the
 * rules of the layer currently selected. getItemViewType looks up those rules by layer name and
 * turns the field's entry type into a view type from 0 to 6. onCreateViewHolder builds the
 * ColumnHolder subclass and layout for that view type. onBindViewHolder gives each holder the
 * shared adapterRecord as its cell listener, together with the row's value. LayerItemsHolder sets
 * items and adapterRecord from outside and then calls notifyDataSetChanged.
 */
package app.layer.ui.fields;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.AdapterRecord;
import app.events.LayerSelectionLiveData;
import app.field.UiFieldRules;
import app.field.UiRuleRegistry;
import app.layer.item.LayerItemRow;
import app.layer.model.LayerInfo;
import app.ui.binding.AudioColumnHolder;
import app.ui.binding.BooleanColumnHolder;
import app.ui.binding.ColumnHolder;
import app.ui.binding.DateColumnHolder;
import app.ui.binding.DateTimeColumnHolder;
import app.ui.binding.LocalDateColumnHolder;
import app.ui.binding.PhotoColumnHolder;
import app.ui.binding.TextColumnHolder;
import ui.dataentry.adapter.ItemDataEntryType;

import kotlin.jvm.internal.Intrinsics;

public final class FieldListAdapter extends RecyclerView.Adapter {
    /**
     * Record handed to every holder as its cell listener; it stays null until the owning holder
     * assigns it during a bind.
     */
    public AdapterRecord adapterRecord;
    /**
     * Replaced wholesale by the owner on each bind instead of being edited in place; it starts
     * empty, so the count is 0 before the first bind.
     */
    public List<LayerItemRow> items = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    // Maps the field's entry type in the selected layer's rules to a view type
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        Map<String, UiFieldRules> map;
        UiFieldRules uiFieldRules;
        // Rules are keyed by the row's field name, so two rows with the same name get the same
        // view type.
        LayerItemRow layerItemRow = this.items.get(i);
        // The selected layer is read on every call, so view types follow whatever layer is
        // selected at the moment rows are laid out.
        LayerInfo value = LayerSelectionLiveData.INSTANCE.getValue();
        ItemDataEntryType itemDataEntryType = null;
        String str = value != null ? value.name : null;
        // Each missing link (no selected layer, no rules for it, no rule for this field, no entry
        // type) leaves itemDataEntryType null and falls through to the default view type 6.
        if (str == null) {
            map = null;
        } else {
            map = UiRuleRegistry.INSTANCE.getRulesForLayer(str);
        }
        if (map != null) {
            uiFieldRules = map.get(layerItemRow.name);
        } else {
            uiFieldRules = null;
        }
        if (uiFieldRules != null) {
            itemDataEntryType = uiFieldRules.entryType;
        }
        if (itemDataEntryType != null) {
            // Ordinals depend on the declaration order of ItemDataEntryType, so reordering that
            // enum silently changes this mapping; for example ordinal 11 gives 3, which
            // onCreateViewHolder turns into a photo cell.
            int ordinal = itemDataEntryType.ordinal();
            if (ordinal == 1) {
                return 5;
            }
            if (ordinal == 2) {
                return 0;
            }
            if (ordinal == 3) {
                return 1;
            }
            if (ordinal == 10) {
                return 2;
            }
            if (ordinal == 11) {
                return 3;
            }
            if (ordinal == 13) {
                return 4;
            }
        }
        // Every unlisted ordinal and every missing rule ends here, and onCreateViewHolder treats 6
        // as a plain text cell.
        return 6;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ColumnHolder subclasses.
        ColumnHolder columnHolder = (ColumnHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(columnHolder, "holder");
        LayerItemRow layerItemRow = this.items.get(position);
        // Holders are recycled between rows and items, so the listener is set again on every bind
        // rather than once at creation.
        columnHolder.cellListener = this.adapterRecord;
        // A null row binds a null value rather than skipping the holder, so the cell is still
        // reset.
        columnHolder.bind(layerItemRow != null ? layerItemRow.value : null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ColumnHolder columnHolder;
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkExpressionValueIsNotNull(from, "inflater");
        Intrinsics.checkParameterIsNotNull(from, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // View types 0, 1 and 2 share the text-field layout and differ only in the holder that
        // formats the value.
        if (viewType == 0) {
            View inflate = from.inflate(R.layout.item_layer_item_text_field, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…ext_field, parent, false)");
            columnHolder = new DateColumnHolder(inflate);
        } else if (viewType == 1) {
            View inflate2 = from.inflate(R.layout.item_layer_item_text_field, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate2, "inflater.inflate(R.layou…ext_field, parent, false)");
            columnHolder = new DateTimeColumnHolder(inflate2);
        } else if (viewType == 2) {
            View inflate3 = from.inflate(R.layout.item_layer_item_text_field, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate3, "inflater.inflate(R.layou…ext_field, parent, false)");
            columnHolder = new LocalDateColumnHolder(inflate3);
        } else if (viewType == 3) {
            View inflate4 = from.inflate(R.layout.item_layer_item_photo_field, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate4, "inflater.inflate(R.layou…oto_field, parent, false)");
            columnHolder = new PhotoColumnHolder(inflate4);
        } else if (viewType == 4) {
            View inflate5 = from.inflate(R.layout.item_layer_item_audio_field, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate5, "inflater.inflate(R.layou…dio_field, parent, false)");
            columnHolder = new AudioColumnHolder(inflate5);
        } else if (viewType != 5) {
            View inflate6 = from.inflate(R.layout.item_layer_item_text_field, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate6, "inflater.inflate(R.layou…ext_field, parent, false)");
            columnHolder = new TextColumnHolder(inflate6);
        } else {
            View inflate7 = from.inflate(R.layout.item_layer_item_checkbox_field, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate7, "inflater.inflate(R.layou…box_field, parent, false)");
            columnHolder = new BooleanColumnHolder(inflate7);
        }
        return columnHolder;
    }
}
