/*
 * Holds the rows and UI rules of one layer and builds the per-field DataItemModel that the
 * data-entry adapter binds. The constructor walks the rows once and fills three maps keyed by row
 * name, holding state, position and row, while createItemState combines a row with a copy of its
 * rules, the editable flag and the new-item flag. equals, hashCode and toString cover only the
 * four constructor values, not the derived maps.
 */
package ui.dataentry.adapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.field.filter.EnabledBinding;
import app.dataentry.model.DataItemModel;
import app.field.UiFieldRules;
import app.layer.item.LayerItemRow;
import app.rules.value.RuleValue;
import app.util.text.TextUtils2;

public final class ItemDataEntryAdapterModel {
    public final boolean createNewItem;
    public final List<LayerItemRow> layerItemRows;
    public final Map<String, UiFieldRules> layerRules;
    public boolean isEditable;
    public final Map<String, DataItemModel> itemStates;
    /**
     * Index of each row in layerItemRows, by name.
     */
    public final Map<String, Integer> rowIndexes;
    public final Map<String, LayerItemRow> rowsById;

    public ItemDataEntryAdapterModel(List<LayerItemRow> list, Map<String, UiFieldRules> map, boolean createNewItem, boolean isEditable) {
        Intrinsics.checkParameterIsNotNull(list, "layerItemRowList");
        Intrinsics.checkParameterIsNotNull(map, "layerRules");
        this.layerItemRows = list;
        this.layerRules = map;
        this.createNewItem = createNewItem;
        // Both flags are set before the loop because createItemState reads them for every row.
        this.isEditable = isEditable;
        // Insertion-ordered maps follow row order; a repeated name keeps its first position in
        // iteration but takes the last row's value.
        this.itemStates = new LinkedHashMap<>();
        this.rowIndexes = new LinkedHashMap<>();
        this.rowsById = new LinkedHashMap<>();
        int size = this.layerItemRows.size();
        for (int i = 0; i < size; i++) {
            LayerItemRow layerItemRow = this.layerItemRows.get(i);
            String name = layerItemRow.name;
            this.itemStates.put(name, createItemState(layerItemRow));
            this.rowIndexes.put(name, Integer.valueOf(i));
            this.rowsById.put(name, layerItemRow);
        }
    }

    public final DataItemModel createItemState(LayerItemRow layerItemRow) {
        UiFieldRules uiFieldRules;
        String name = layerItemRow.name;
        UiFieldRules uiFieldRules2 = this.layerRules.get(name);
        if (uiFieldRules2 != null) {
            ItemDataEntryType itemDataEntryType = uiFieldRules2.entryType;
            // The rule lists are copied so the disabled rule added below goes into this item's
            // lists, not the shared ones in layerRules.
            List formatRules = CollectionsKt.toMutableList(uiFieldRules2.formatRules);
            RuleValue<Object> defaultValueRule = uiFieldRules2.defaultValueRule;
            List validationRules = CollectionsKt.toMutableList(uiFieldRules2.validationRules);
            Intrinsics.checkParameterIsNotNull(itemDataEntryType, "itemDataEntryType");
            Intrinsics.checkParameterIsNotNull(formatRules, "formatRules");
            Intrinsics.checkParameterIsNotNull(validationRules, "validationRules");
            uiFieldRules = new UiFieldRules(itemDataEntryType, formatRules, defaultValueRule, validationRules);
        } else {
            // A field without rules gets UNK, empty rule lists and no default value.
            uiFieldRules = new UiFieldRules(ItemDataEntryType.UNK, new ArrayList<>(), null, new ArrayList<>());
        }
        // Reads the current isEditable, so changing it later affects only states built afterwards,
        // such as those onBindViewHolder creates for unstored names.
        if (!this.isEditable) {
            EnabledBinding enabledBinding = new EnabledBinding(Boolean.FALSE);
            Intrinsics.checkParameterIsNotNull(enabledBinding, "rule");
            uiFieldRules.formatRules.add((app.ui.field.filter.ValueBinding) enabledBinding);
        }
        if (this.createNewItem) {
            RuleValue<Object> defaultValueRule = uiFieldRules.defaultValueRule;
            // A new item starts from a copy of the row with a null value and takes the default
            // rule's value if there is one; otherwise the row and its stored value are used as
            // they are.
            return new DataItemModel(new LayerItemRow(layerItemRow.name, null, layerItemRow.type), uiFieldRules, defaultValueRule != null ? defaultValueRule.getValue() : null);
        }
        return new DataItemModel(layerItemRow, uiFieldRules, layerItemRow.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The three derived maps are not compared.
            return (obj instanceof ItemDataEntryAdapterModel) && Intrinsics.areEqual(this.layerItemRows, ((ItemDataEntryAdapterModel) obj).layerItemRows) && Intrinsics.areEqual(this.layerRules, ((ItemDataEntryAdapterModel) obj).layerRules) && this.createNewItem == ((ItemDataEntryAdapterModel) obj).createNewItem && this.isEditable == ((ItemDataEntryAdapterModel) obj).isEditable;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<LayerItemRow> list = this.layerItemRows;
        // A 31-multiplier fold: with list and map hashes both 0, createNewItem true and isEditable
        // false, the result is (0 + 1) * 31 + 0 = 31.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        Map<String, UiFieldRules> map = this.layerRules;
        int hashCode2 = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        int i2 = this.createNewItem ? 1 : 0;
        int i3 = (hashCode2 + i2) * 31;
        // isEditable is a public mutable field, so changing it changes the hash of an existing
        // model.
        return i3 + (this.isEditable ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextUtils2.newBuilderFrom("ItemDataEntryAdapterModel(layerItemRowList=");
        builder.append(this.layerItemRows);
        builder.append(", layerRules=");
        builder.append(this.layerRules);
        builder.append(", createNewItem=");
        builder.append(this.createNewItem);
        builder.append(", isEditable=");
        builder.append(this.isEditable);
        builder.append(")");
        return builder.toString();
    }
}
