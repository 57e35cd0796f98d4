package app.constraints;

import java.util.Calendar;

import app.form.input.DatePickerTarget;
import app.ui.view.contract.BaseView;

/**
 * Sets the minimum selectable date of a date picker.
 */
public class MinDateRule extends ValueBinding<Calendar> {
    /**
     * @param date - min date that is allowed
     */
    public MinDateRule(Calendar date) {
        super(date);
    }

    @Override
    public void bind(BaseView item) {
        // Items that are not DatePickerTarget are left untouched.
        if (!(item instanceof DatePickerTarget)) {
            return;
        }
        DatePickerTarget picker = (DatePickerTarget)item;
        // The picker gets the Calendar's epoch milliseconds as its lower bound. unbind leaves this
        // bound in place.
        long minDate = value.getTimeInMillis();
        picker.datePicker.setMinDate(minDate);
    }

    @Override
    public void unbind(BaseView item) {

    }

}
