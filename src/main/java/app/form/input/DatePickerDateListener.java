/*
 * Date-set callback that writes the picked year, month and day into its DatePickerInputLayout's
 * calendar and then notifies that layout.
 */
package app.form.input;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DatePickerDateListener implements DatePickerDialog.OnDateSetListener {

    public final DatePickerInputLayout owner;

    public DatePickerDateListener(DatePickerInputLayout datePickerInputLayout) {
        owner = datePickerInputLayout;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // Month is zero-based in both DatePicker and Calendar, so it is stored unchanged;
        // onDateChanged runs only after all three fields are set.
        owner.getCalendar().set(Calendar.YEAR, i);
        owner.getCalendar().set(Calendar.MONTH, i2);
        owner.getCalendar().set(Calendar.DAY_OF_MONTH, i3);
        owner.onDateChanged();
    }
}
