/*
 * Sets the earliest date a date field can pick. On bind it stores the bound time in milliseconds
 * on the field and sets it as the minimum date of the field's picker dialog, and unbind leaves
 * both in place.
 */
package app.ui.field.filter;

import java.util.Calendar;

import app.audio.recorder.item.DateTimeEditHolder;
import app.ui.filter.view.ButtonView;
import app.ui.filter.view.ViewControl;
import kotlin.jvm.internal.Intrinsics;

public final class MinDatePickerBinding extends ValueBinding<Calendar> {

    public MinDatePickerBinding(Calendar calendar) {
        super(calendar);
    }

    @Override
    public void unbind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
    }

    @Override
    public void bind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        if (viewControl instanceof ButtonView) {
            Calendar calendar = this.value;
            // A null value is skipped and leaves the field's earlier minimum as it was.
            if (calendar != null) {
                long timeInMillis = calendar.getTimeInMillis();
                ((DateTimeEditHolder) viewControl).minDateMillis = timeInMillis;
                ((DateTimeEditHolder) viewControl).createDatePickerDialog().getDatePicker().setMinDate(timeInMillis);
            }
        }
    }
}
