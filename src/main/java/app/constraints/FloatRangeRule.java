/*
 * Manages a float bound on an input field through its InputFilter array. bind makes the subclass's
 * filter from the stored value, appends it after the view's existing filters, writes the array
 * back, and only then calls applyFilter so the subclass can push the bound into the view. unbind
 * empties the whole array.
 */
package app.constraints;

import android.text.InputFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.view.contract.BaseView;
import app.ui.view.contract.FilterableView;
import app.ui.view.contract.InputFilterView;
import r1.b.a.u.a.dropdown.FloatRangeFilter;

/**
 * FloatRangeRule adds an input filter for a float bound to an input field,
 * and removes all input filters on unbind.
 */
public abstract class FloatRangeRule extends ValueBinding<Float> {
    public FloatRangeRule(Float min) {
        super(min);
    }

    //abstract method
    public abstract FloatRangeFilter createFilter(Float value) ;
    public abstract void applyFilter(Float value, InputFilterView item);

    @Override
    public void bind(BaseView item) {
        if (!(item instanceof InputFilterView)) {
            return;
        }
        InputFilterView target = ((InputFilterView)item);

        FloatRangeFilter filter = createFilter(value);

        InputFilter[] filters = target.getFilters();

        List<InputFilter> filtersList = Arrays.asList(filters);

        // Arrays.asList returns a fixed-size list, so add would throw
        // UnsupportedOperationException without this copy.
        filtersList = new ArrayList<InputFilter>(filtersList);

        filtersList.add(filter);

        target.setFilters(filtersList.toArray(new InputFilter[filtersList.size()]));

        applyFilter(value,target);
    }

    @Override
    public void unbind(BaseView item) {
        if (!(item instanceof FilterableView)) {
            return;
        }
        FilterableView filterable = ((FilterableView)item);
        // Removes every filter on the view, including ones this rule did not add.
        filterable.setFilters(new InputFilter[] {});
    }

}
