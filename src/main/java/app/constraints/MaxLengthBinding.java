/*
 * Caps text length on filterable views by appending an InputFilter.LengthFilter to the existing
 * filters and recording the maximum on the view. unbind removes every filter, not only the one
 * added here.
 */
package app.constraints;

import android.text.InputFilter;

import app.ui.view.contract.BaseView;
import app.ui.view.contract.FilterableView;

import java.util.Arrays;
import java.util.List;

public class MaxLengthBinding extends ValueBinding<Integer> {

  public MaxLengthBinding(Integer value) {
    super(value);
  }

  @Override
  public void bind(BaseView view) {
    if (!(view instanceof FilterableView)) return;
    FilterableView filterableView = (FilterableView) view;
    InputFilter.LengthFilter filter = new InputFilter.LengthFilter(value.intValue());
    InputFilter[] filters = filterableView.getFilters();
    List<InputFilter> filterList = Arrays.asList(filters);
    // toArray into a longer array copies the old filters in order and leaves the last slot null
    // for the new one; e.g. 2 existing filters give an array of 3 whose index 2 is filled next.
    InputFilter[] newFilters = filterList.toArray(new InputFilter[filterList.size() + 1]);
    newFilters[filters.length] = filter;
    filterableView.setFilters(newFilters);
    filterableView.setMaxLength(value);
  }

  @Override
  public void unbind(BaseView view) {
    if (!(view instanceof FilterableView)) return;
    ((FilterableView) view).setFilters(new InputFilter[0]);
  }


}
