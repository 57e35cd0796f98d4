/*
 * Model for one data entry row. It pairs a layer item row with its optional field rules and the
 * value being edited. It also formats numbers for display by the row's type and reports the first
 * failed validation rule.
 */
package app.dataentry.model;

import java.util.ArrayList;
import java.util.List;

import app.field.UiFieldRules;
import app.layer.item.LayerItemRow;
import app.ui.filter.rule.FilterRule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a layer item row, its field rules and the value being edited.
 */
public final class DataItemModel {
    public final LayerItemRow itemRow;
    /**
     * May be null; validationCode then treats it as having no validation rules.
     */
    public final UiFieldRules layer;
    /**
     * Mutable, and DatePickerListener stores a Date here; other code reads it through toString.
     */
    public Object value;

    public DataItemModel(LayerItemRow layerItemRow, UiFieldRules layer, Object value) {
        Intrinsics.checkParameterIsNotNull(layerItemRow, "layerItemRow");
        this.itemRow = layerItemRow;
        this.layer = layer;
        this.value = value;
    }

    public final String formatValue(Float newValue) {
        // 3.9 gives "3" for the types listed below and "3.9" otherwise, and the int cast
        // truncates, so -2.7 gives "-2"; null stays null.
        if (newValue == null) {
            return null;
        }
        String text;
        switch (itemRow.type.ordinal()) {
            // these field types are shown as whole numbers
            case 7:
            case 8:
            case 9:
            case 10:
                text = String.valueOf((int) newValue.floatValue());
                break;
            default:
                text = String.valueOf(newValue.floatValue());
                break;
        }
        return text;
    }

    public final int validationCode() {
        UiFieldRules layer = this.layer;
        List<FilterRule<Object>> rules = layer != null ? layer.validationRules : null;
        if (rules == null) {
            rules = new ArrayList<>();
        }
        // Rules are checked in list order and the first failing rule's type is returned; with no
        // rules, or when every rule passes, the result is 4.
        for (FilterRule<Object> rule : rules) {
            if (!rule.matches(this.value != null ? value.toString() : null)) {
                return rule.getType();
            }
        }
        return 4;
    }
}
