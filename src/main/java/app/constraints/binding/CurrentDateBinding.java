/*
 * Shows the current moment through a new TimeTextBinding made on each call, so bind, getValue and
 * unbind each read the clock again and their results can differ.
 */
package app.constraints.binding;

import java.util.Calendar;

import app.constraints.TimeTextBinding;
import app.ui.view.contract.BaseView;

public class CurrentDateBinding extends BaseBinding<Calendar> {

    public CurrentDateBinding() {
    }

    public final TimeTextBinding todayDate() {
        Calendar today = Calendar.getInstance();
        return new TimeTextBinding(today);
    }

    @Override
    public void bind(BaseView item) {
        // The cast requires TimeTextBinding.getValue to return a String.
        item.setText((String)todayDate().getValue());
    }

    @Override
    public Object getValue() {
        return todayDate().getValue();
    }

    @Override
    public void unbind(BaseView item) {
        todayDate();
        item.setText("");
    }

}
