/*
 * Supplies the lower end of a numeric range field. It builds a NoMaxDecimalFilter from the bound
 * number and writes the formatted bound into the field's minValue before refreshing its range
 * display.
 */
package app.ui.field.filter;

import app.audio.recorder.item.RangeField;
import app.dataentry.model.DataItemModel;
import app.dropdown.DecimalInputFilter;
import app.dropdown.NoMaxDecimalFilter;
import app.ui.filter.view.ListItemView;
import kotlin.jvm.internal.Intrinsics;

public final class FloatIntervalStartBinding extends RangeFilter {

    public FloatIntervalStartBinding(Float f) {
        super(f);
    }

    @Override
    public DecimalInputFilter createBounds(Float f) {
        if (f != null) {
            return new NoMaxDecimalFilter(f);
        }
        // A null bound throws NullPointerException here.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void applyBounds(Float f, ListItemView listItemView) {
        Intrinsics.checkParameterIsNotNull(listItemView, "filterIntervalInputRuleView");
        RangeField rangeField = (RangeField) listItemView;
        DataItemModel dataItemModel = rangeField.model;
        // Without a model the stored minimum is null, and the refresh and info calls still run.
        rangeField.minValue = dataItemModel != null ? dataItemModel.formatValue(f) : null;
        rangeField.refreshRange();
        rangeField.showRangeInfo();
    }
}
