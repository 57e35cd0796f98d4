/*
 * Caps the date a date field can pick. On bind it stores the bound time in milliseconds on the
 * field and sets it as the maximum date of the field's picker dialog, and unbind leaves both in
 * place.
 */
package app.ui.field.filter;

import java.util.Calendar;

import app.audio.recorder.item.DateTimeEditHolder;
import app.ui.filter.view.ButtonView;
import app.ui.filter.view.ViewControl;
import kotlin.jvm.internal.Intrinsics;

public final class MaxDatePickerBinding extends ValueBinding<Calendar> {

    public MaxDatePickerBinding(Calendar calendar) {
        super(calendar);
    }

    @Override
    public void unbind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
    }

    @Override
    public void bind(ViewControl viewControl) {
        Intrinsics.checkParameterIsNotNull(viewControl, "view");
        // Only ButtonView views are handled, and they must also be DateTimeEditHolder.
        if (viewControl instanceof ButtonView) {
            Calendar calendar = this.value;
            if (calendar != null) {
                long timeInMillis = calendar.getTimeInMillis();
                ((DateTimeEditHolder) viewControl).maxDateMillis = timeInMillis;
                ((DateTimeEditHolder) viewControl).createDatePickerDialog().getDatePicker().setMaxDate(timeInMillis);
            } else {
                // A null value throws NullPointerException for a ButtonView.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
