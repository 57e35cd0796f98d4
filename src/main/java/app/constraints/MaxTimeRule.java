/*
 * Caps a time picker at a time of day read from a Calendar. The constructor keeps only the 0 to 23
 * hour and the minute. bind installs a DefaultTimeListener that holds this rule and the picker,
 * then checks the picker's current time at once. Times past the cap are pulled back and announced
 * by a toast sent through ToastGate.
 */
package app.constraints;

import android.content.Context;
import android.widget.Toast;

import com.zenvezo.discovermobile.R;

import java.util.Calendar;

import app.form.input.TimePickerField;
import app.ui.view.contract.BaseView;

public class MaxTimeRule extends ValueBinding<Calendar> {
    public int maxHour;
    public int maxMinute;

    public MaxTimeRule(Calendar value) {
        super(value);

        maxHour = value.get(Calendar.HOUR_OF_DAY);
        maxMinute = value.get(Calendar.MINUTE);
    }

    // Pulls the picker back to the maximum time if a later time was chosen
    public void applyMaxTime(TimePickerField picker, int hour, int minute) {
        // When the hour is later, only the hour is reset: with a cap of 17:30, a pick of 18:10
        // becomes 17:10.
        if (hour > maxHour) {
            picker.timePicker.setHour(maxHour);
            showMaxTimeToast(picker.getContext());
        } else if (hour == maxHour && minute > maxMinute) {
            picker.timePicker.setMinute(maxMinute);
            showMaxTimeToast(picker.getContext());
        }
    }

    @Override
    public void bind(BaseView item) {
        if (!(item instanceof TimePickerField)) {
            return;
        }

        TimePickerField picker = (TimePickerField)item;
        picker.timePicker.setOnTimeChangedListener(new DefaultTimeListener(this,picker));
        applyMaxTime(picker, picker.getHour(), picker.getMinute());
    }

    @Override
    public void unbind(BaseView item) {

    }

    public final void showMaxTimeToast(Context context) {
        // %02d pads each part to two digits, so 9 becomes 09.
        String maxTimeToastText = String.format(context.getString(R.string.time_constraint_toast_message),
                String.format("%02d", maxHour),
                String.format("%02d", maxMinute));

        Toast toast = Toast.makeText(context, maxTimeToastText, Toast.LENGTH_SHORT);
        ToastGate.instance.showOnce(toast);
    }
}
