/*
 * RecyclerView adapter that shows one data-entry field per row of its ItemDataEntryAdapterModel. A
 * row's view type is the code of its entry type, taken from the layer's UI rules when they give
 * one and otherwise mapped from the row's stored type. onCreateViewHolder turns that code back
 * into an ItemDataEntryType and picks a layout and holder class, while onBindViewHolder hands the
 * holder the row's DataItemModel and the adapter's editable flag. Binding casts each holder to
 * BaseDataEntryViewHolder, so each holder class created here has to be one.
 */
package ui.dataentry.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvezo.discovermobile.sylemex_ui.R;

import kotlin.jvm.internal.Intrinsics;

import app.audio.recorder.item.BaseDataEntryViewHolder;
import app.audio.recorder.item.CheckBoxViewHolder;
import app.audio.recorder.item.DateTimeField;
import app.audio.recorder.item.DateViewHolder;
import app.audio.recorder.item.RangeSignedDecimalField;
import app.audio.recorder.item.SignedDecimalField;
import app.audio.recorder.item.DropdownField;
import app.audio.recorder.item.RangeField;
import app.audio.recorder.item.DecimalField;
import app.audio.recorder.item.PlainDecimalField;
import app.audio.recorder.item.NoOpField;
import app.audio.recorder.item.PhotoCaptureViewHolder;
import app.audio.recorder.item.RecordingViewHolder;
import app.audio.recorder.item.TextEditHolder;
import app.audio.recorder.item.TimeItemViewHolder;
import app.dataentry.model.DataItemModel;
import app.field.EntryTypeMapper;
import app.field.UiFieldRules;
import app.layer.item.LayerItemRow;

public final class ItemDataEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every bind call and starts false; it is separate from the model's isEditable,
     * which only decides whether new item states get a disabled format rule.
     */
    public boolean isEditable;
    public final ItemDataEntryAdapterModel model;

    /**
     * The model is held by reference, so changes to its rows or states show up on the next count
     * or bind once the adapter is notified.
     */
    public ItemDataEntryAdapter(ItemDataEntryAdapterModel itemDataEntryAdapterModel) {
        Intrinsics.checkParameterIsNotNull(itemDataEntryAdapterModel, "itemDataEntryAdapterModel");
        this.model = itemDataEntryAdapterModel;
    }

    @Override
    public int getItemCount() {
        // One item per layer row; itemStates can hold fewer entries when row names repeat.
        return this.model.layerItemRows.size();
    }

    @Override
    public int getItemViewType(int index) {
        ItemDataEntryType itemDataEntryType;
        ItemDataEntryAdapterModel itemDataEntryAdapterModel = this.model;
        // The row and its rules are looked up on each call, with the rules keyed by the row's
        // name.
        LayerItemRow layerItemRow = itemDataEntryAdapterModel.layerItemRows.get(index);
        UiFieldRules uiFieldRules = itemDataEntryAdapterModel.layerRules.get(layerItemRow.name);
        // For example, a row whose rules give TEXT_VIEW yields 8, while a row with no rules, or
        // with rules whose entryType is null, falls back to EntryTypeMapper on the row's type.
        return (uiFieldRules == null || (itemDataEntryType = uiFieldRules.entryType) == null) ? EntryTypeMapper.toEntryType(layerItemRow.type).code : itemDataEntryType.code;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // Fails with ClassCastException for any holder that is not a BaseDataEntryViewHolder.
        BaseDataEntryViewHolder baseDataEntryViewHolder = (BaseDataEntryViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(baseDataEntryViewHolder, "view");
        ItemDataEntryAdapterModel itemDataEntryAdapterModel = this.model;
        LayerItemRow layerItemRow = itemDataEntryAdapterModel.layerItemRows.get(index);
        String name = layerItemRow.name;
        DataItemModel itemState;
        // The state stored at model construction is reused, so every bind of a row sees the same
        // DataItemModel; a name without a stored state gets a fresh one each time, and that one is
        // not kept.
        if (itemDataEntryAdapterModel.itemStates.containsKey(name)) {
            itemState = itemDataEntryAdapterModel.itemStates.get(name);
            // The name is a key here, so a null means a null was stored for it; that is rejected
            // with a NullPointerException.
            if (itemState == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            itemState = itemDataEntryAdapterModel.createItemState(layerItemRow);
        }
        baseDataEntryViewHolder.bind(itemState, this.isEditable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Turns the view type back into a constant; a code with no registered constant falls back
        // to UNK and so to the empty layout.
        ItemDataEntryType itemDataEntryType = ItemDataEntryTypeLookup.typesByCode.get(viewType);
        if (itemDataEntryType == null) {
            itemDataEntryType = ItemDataEntryType.UNK;
        }
        Intrinsics.checkExpressionValueIsNotNull(from, "inflater");
        Intrinsics.checkParameterIsNotNull(from, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        if (itemDataEntryType != null) {
            // cases are ItemDataEntryType ordinals
            switch (itemDataEntryType.ordinal()) {
                // Ordinals run one above codes: CHECK_BOX has code 0 and ordinal 1, so view type 0
                // lands here.
                case 1:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_check_box_data_entry, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new CheckBoxViewHolder(view);
                    }
                case 2:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        // Date, date-time, numeric, text and time fields share
                        // item_text_view_holder; the holder class chosen decides how that layout
                        // behaves.
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new DateViewHolder(view);
                    }
                case 3:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new DateTimeField(view);
                    }
                // Ordinal 4 is DOUBLE_INTERVAL, 5 DOUBLE_TEXT_VIEW, 6 INTEGER_INTERVAL and 7
                // INTEGER_TEXT_VIEW.
                case 4:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new RangeSignedDecimalField(view, null);
                    }
                case 5:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new SignedDecimalField(view, null);
                    }
                case 6:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new RangeField(view);
                    }
                case 7:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new DecimalField(view);
                    }
                // Pick lists are the only type given item_picklist_input_layout.
                case 8:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_picklist_input_layout, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new DropdownField(view);
                    }
                // TEXT_VIEW has code 8 and ordinal 9.
                case 9:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new TextEditHolder(view);
                    }
                case 10:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new TimeItemViewHolder(view);
                    }
                // Picture and audio pickers, at ordinals 11 and 13, each get their own layout.
                case 11:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_picture_picker_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new PhotoCaptureViewHolder(view);
                    }
                // Ordinal 12 is MEDIUM_INTEGER_TEXT_VIEW.
                case 12:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_text_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new PlainDecimalField(view, null);
                    }
                case 13:
                    {
                        Intrinsics.checkParameterIsNotNull(from, "inflater");
                        View view = from.inflate(R.layout.item_audio_recorder_view_holder, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        return new RecordingViewHolder(view);
                    }
                // UNK at ordinal 0 and the two structure-tool types at ordinals 14 and 15 have no
                // case and reach the holder below.
                default:
                    break;
            }
        }
        Intrinsics.checkParameterIsNotNull(from, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Every view type still yields a holder; unmatched ones use layout_empty.
        View view = from.inflate(R.layout.layout_empty, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new NoOpField(view, null);
    }
}
