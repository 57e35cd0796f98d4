/*
 * Shows the current moment through a new DateTextBinding made on each call, so bind, getValue and
 * unbind each read the clock again and their results can differ.
 */
package app.constraints.binding;

import java.util.Calendar;

import app.constraints.DateTextBinding;
import app.ui.view.contract.BaseView;

public class CurrentTimeBinding extends BaseBinding<Calendar> {

    public CurrentTimeBinding() {
    }

    public final DateTextBinding todayTime() {
        Calendar today = Calendar.getInstance();
        return new DateTextBinding(today);
    }

    @Override
    public void bind(BaseView item) {
        // The cast requires DateTextBinding.getValue to return a String.
        item.setText((String)todayTime().getValue());
    }

    @Override
    public Object getValue() {
        return todayTime().getValue();
    }

    @Override
    public void unbind(BaseView item) {
        todayTime();
        item.setText("");
    }

}
