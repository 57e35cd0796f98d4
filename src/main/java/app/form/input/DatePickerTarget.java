package app.form.input;

import android.widget.DatePicker;

import androidx.annotation.NonNull;

import app.ui.view.contract.BaseView;

public final class DatePickerTarget extends ViewWrapper implements BaseView {

    public final DatePicker datePicker;

    /**
     * Wraps a {@link DatePicker} so that date rules can be bound to it.
     *
     * @param datePicker The wrapped date picker
     */

    public DatePickerTarget(@NonNull DatePicker datePicker) {
        // Wraps a picker so date rules can bind to it like any other view.
        super(datePicker);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(datePicker, "datePicker");
        this.datePicker = datePicker;
    }

    @Override
    public void setText(@NonNull CharSequence s) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(s, "s");
    }
}
