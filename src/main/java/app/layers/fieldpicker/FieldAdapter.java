/*
 * Shows a list of field names, one TextView per row, and marks the row whose text equals
 * selectedField as selected. onCreateViewHolder inflates itemLayoutId into a FieldViewHolder.
 * onBindViewHolder sets each row's text and selected state, and attaches a ProjectionClickListener
 * built from the holder and the field. selectedHolder keeps the holder last bound to the matching
 * field. FieldViewHolder's select and deselect change only the TextView's selected state.
 */
package app.layers.fieldpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ProjectionClickListener;

/**
 * Adapter to display fields for the given layer
 *
 * @param layerFields a list fields associated with a layer
 * @param selectedField a field that was selected by the user previously
 * @param selectedFieldAdapterListener an interface for notifying user selects new field
 * @param itemLayoutId XML layout id for the adapter
 */
public final class FieldAdapter extends RecyclerView.Adapter {

    public final List<String> fields;
    public final FieldSelectedListener listener;
    public final int itemLayoutId;
    /**
     * Set only in onBindViewHolder, when the bound field equals selectedField, and null until such
     * a row is bound.
     */
    public FieldViewHolderListener selectedHolder;
    public String selectedField;

    public FieldAdapter(List<String> layerFields, String selectedField,
                 FieldSelectedListener selectedFieldAdapterListener,
                 int itemLayoutId) {
        Intrinsics.checkParameterIsNotNull(layerFields, "layerFields");
        Intrinsics.checkParameterIsNotNull(selectedField, "selectedField");
        Intrinsics.checkParameterIsNotNull(selectedFieldAdapterListener, "selectedFieldAdapterListener");
        this.fields = layerFields;
        this.selectedField = selectedField;
        this.listener = selectedFieldAdapterListener;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getItemCount() {
        // There is one row per list entry, so an empty list shows no rows.
        return this.fields.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only makes FieldViewHolder instances.
        FieldViewHolder holder = (FieldViewHolder)viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        String field = this.fields.get(position);
        Intrinsics.checkParameterIsNotNull(field, "field");
        TextView fieldNameTextView = holder.fieldNameView;
        Intrinsics.checkExpressionValueIsNotNull(fieldNameTextView, "fieldNameTextView");
        fieldNameTextView.setText(field);
        // areEqual is a null-safe equals, so the match is exact and case-sensitive: "Name" and
        // "name" differ.
        if (Intrinsics.areEqual(field, this.selectedField)) {
            TextView fieldNameTextView2 = holder.fieldNameView;
            Intrinsics.checkExpressionValueIsNotNull(fieldNameTextView2, "fieldNameTextView");
            fieldNameTextView2.setSelected(true);
            this.selectedHolder = holder;
        } else {
            // Both branches set the selected state because RecyclerView reuses holders, and a
            // reused row would otherwise keep the state of the field it showed before.
            TextView it = holder.fieldNameView;
            Intrinsics.checkExpressionValueIsNotNull(it, "fieldNameTextView");
            it.setSelected(false);
        }
        // A new listener is set on each bind, so a click carries this row's current holder and
        // field rather than those of an earlier bind.
        holder.fieldNameView.setOnClickListener(new ProjectionClickListener(1, holder, field));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself, and the layout must
        // hold a TextView with id layer_name for the holder to find.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026           parent, false)");
        return new FieldViewHolder( view);
    }

    public final class FieldViewHolder extends RecyclerView.ViewHolder implements FieldViewHolderListener {

        public final TextView fieldNameView;

        @Override
        public void select() {
            TextView fieldNameTextView = this.fieldNameView;
            Intrinsics.checkExpressionValueIsNotNull(fieldNameTextView, "fieldNameTextView");
            fieldNameTextView.setSelected(true);
        }

        @Override
        public void deselect() {
            TextView fieldNameTextView = this.fieldNameView;
            Intrinsics.checkExpressionValueIsNotNull(fieldNameTextView, "fieldNameTextView");
            fieldNameTextView.setSelected(false);
        }

        public FieldViewHolder(View view) {
            super(view);
            TextView fieldNameView;
            Intrinsics.checkParameterIsNotNull(view, "view");
            fieldNameView = (TextView) view.findViewById(R.id.layer_name);
            this.fieldNameView = fieldNameView;
        }
    }
}
