/*
 * Keeps a time picker at or after a time of day read from a Calendar. The constructor keeps only
 * the 0 to 23 hour and the minute. bind installs an AltTimeListener that holds this rule and the
 * picker, then checks the picker's current time at once. Earlier times are pushed forward and
 * announced by a toast sent through ToastGate.
 */
package app.constraints;

import android.content.Context;
import android.widget.Toast;

import com.zenvezo.discovermobile.R;

import java.util.Calendar;

import app.form.input.TimePickerField;
import app.ui.view.contract.BaseView;

public class MinTimeRule extends ValueBinding<Calendar> {
    public int minHour;
    public int minMinute;

    public MinTimeRule(Calendar value) {
        super(value);

        minHour = value.get(Calendar.HOUR_OF_DAY);
        minMinute = value.get(Calendar.MINUTE);
    }

    // Pulls the picker forward to the minimum time if an earlier time was chosen
    public void applyMinTime(TimePickerField picker, int hour, int minute) {
        // When the hour is earlier, only the hour is reset: with a minimum of 08:30, a pick of
        // 07:50 becomes 08:50.
        if (hour < minHour) {
            picker.timePicker.setHour(minHour);
            showMinTimeToast(picker.getContext());
        } else if (hour == minHour && minute < minMinute) {
            picker.timePicker.setMinute(minMinute);
            showMinTimeToast(picker.getContext());
        }
    }

    @Override
    public void bind(BaseView item) {
        if (!(item instanceof TimePickerField)) {
            return;
        }

        TimePickerField picker = (TimePickerField)item;
        picker.timePicker.setOnTimeChangedListener(new AltTimeListener(this,picker));
        applyMinTime(picker, picker.getHour(), picker.getMinute());
    }

    @Override
    public void unbind(BaseView item) {

    }

    public final void showMinTimeToast(Context context) {
        // %02d pads each part to two digits, so 5 becomes 05.
        String minTimeToastText = String.format(context.getString(R.string.time_constraint_toast_minimum),
                String.format("%02d", minHour),
                String.format("%02d", minMinute));

        Toast toast = Toast.makeText(context, minTimeToastText, Toast.LENGTH_SHORT);
        ToastGate.instance.showOnce(toast);
    }
}
