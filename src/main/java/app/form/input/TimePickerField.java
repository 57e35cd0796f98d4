/*
 * Adapts a TimePicker to BaseView, exposing its hour and minute; setText does nothing.
 */
package app.form.input;

import android.widget.TimePicker;

import app.ui.view.contract.BaseView;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerField extends ViewWrapper implements BaseView {
    public final TimePicker timePicker;

    public int getHour() {
        return this.timePicker.getHour();
    }

    /**
     * This accepts text only to satisfy BaseView and discards it.
     */
    @Override
    public void setText(CharSequence charSequence) {
    }

    public int getMinute() {
        return this.timePicker.getMinute();
    }

    public TimePickerField(TimePicker timePicker) {
        super(timePicker);
        Intrinsics.checkParameterIsNotNull(timePicker, "timePicker");
        this.timePicker = timePicker;
    }
}
