/*
 * Applies the stored value as a minimum on an IntegerIntervalEditTextInputLayout: it installs an
 * AlwaysAcceptFloatFilter built from the value, then sets the layout's minimum, range flag,
 * minimum text, range messages and info text in that order.
 */
package app.constraints;

import com.zenvezo.discovermobile.widget.itemcustomviews.IntegerIntervalEditTextInputLayout;

import app.form.input.InputModel;
import app.ui.view.contract.InputFilterView;
import r1.b.a.u.a.dropdown.AlwaysAcceptFloatFilter;
import r1.b.a.u.a.dropdown.FloatRangeFilter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a minimum value to an IntegerIntervalEditTextInputLayout.
 */
public class IntervalRule extends FloatRangeRule {
    public IntervalRule(Float value) {
        super(value);
    }

    @Override
    public FloatRangeFilter createFilter(Float value) {
        return new AlwaysAcceptFloatFilter(value);
    }


    @Override
    public void applyFilter(Float value, InputFilterView item) {
        // Any other kind of InputFilterView makes this cast throw ClassCastException.
        IntegerIntervalEditTextInputLayout target = (IntegerIntervalEditTextInputLayout) item;
        target.setMinValue(value);
        target.updateRangeFlag();
        InputModel inputModel = target.getInputModel();
        // A missing input model throws NullPointerException after the minimum and the range flag
        // have already been set.
        if (inputModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        target.setMinText(inputModel.formatValue(value));
        target.updateRangeMessages();
        target.showInfoText();
    }

}
