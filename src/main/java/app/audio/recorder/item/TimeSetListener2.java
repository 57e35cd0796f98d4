/*
 * Applies a picked time to the owning holder's calendar, then rebinds the holder's text with the
 * long formatter.
 */
package app.audio.recorder.item;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import app.rules.value.format.LongDateFormatter;

public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {
    public final TimeItemViewHolder owner;

    public TimeSetListener2(TimeItemViewHolder timeItemViewHolder) {
        this.owner = timeItemViewHolder;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, while date and seconds keep their
        // earlier values; picking 14:30 on a calendar at 09:05:42 gives 14:30:42.
        this.owner.calendar.set(11, hourOfDay);
        this.owner.calendar.set(12, minute);
        TimeItemViewHolder timeItemViewHolder = this.owner;
        Calendar calendar = timeItemViewHolder.calendar;
        int index = TimeItemViewHolder.INDEX;
        new LongDateFormatter(calendar).bindText(timeItemViewHolder);
    }
}
