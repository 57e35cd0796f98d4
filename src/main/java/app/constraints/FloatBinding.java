/*
 * Gives FloatRangeRule a float maximum. createFilter wraps the maximum in an UnboundedFloatFilter.
 * applyFilter pushes the maximum into an IntegerIntervalEditTextInputLayout, then refreshes its
 * range flag, formatted max text, range messages and info text.
 */
package app.constraints;

import r1.b.a.u.a.dropdown.FloatRangeFilter;
import r1.b.a.u.a.dropdown.UnboundedFloatFilter;
import app.form.input.InputModel;
import app.ui.view.contract.InputFilterView;

import com.zenvezo.discovermobile.widget.itemcustomviews.IntegerIntervalEditTextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public class FloatBinding extends FloatRangeRule {

  public FloatBinding(Float value) {
    super(value);
  }

  @Override
  public FloatRangeFilter createFilter(Float maxValue) {
    return new UnboundedFloatFilter(maxValue);
  }

  @Override
  public void applyFilter(Float maxValue, InputFilterView view) {
    // A view of any other InputFilterView type throws ClassCastException here, and a null maxValue
    // throws on unboxing in the next line.
    IntegerIntervalEditTextInputLayout layout = (IntegerIntervalEditTextInputLayout) view;
    float floatValue = maxValue;
    layout.setMaxValue(floatValue);
    layout.updateRangeFlag();
    InputModel inputModel = layout.getInputModel();
    // The max text is formatted by the input model, so a layout without one throws
    // NullPointerException.
    if (inputModel == null) {
      Intrinsics.throwNpe();
    }
    layout.setMaxText(inputModel.formatValue(floatValue));
    layout.updateRangeMessages();
    layout.showInfoText();
  }
}
