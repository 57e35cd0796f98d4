/*
 * Builds a 24-hour TimePickerDialog preset to a calendar's hour and minute. When the selected day
 * matches the min or max date's day, it hands the dialog's inner TimePicker to the matching rule.
 * Callers set minTimeDialog and endLinker before calling createTimePickerDialog. A null rule, a
 * different day or a failed field lookup returns the dialog unlinked.
 */
package app.form.input

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import app.constraints.MaxTimeRule
import app.constraints.MinTimeRule
import app.constraints.TimeRangeHolder
import app.constraints.DualTimeListener
import java.util.Calendar

class TimePickerHelper {

    var minTimeDialog: MinTimeRule? = null
    var endLinker: MaxTimeRule? = null

    fun createTimePickerDialog(
        context: Context,
        timeSetListener: TimePickerDialog.OnTimeSetListener,
        calendar: Calendar,
        minDate: Calendar?,
        maxDate: Calendar?
    ): TimePickerDialog {
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        val dialog = TimePickerDialog(
            context,
            timeSetListener,
            hour,
            minute,
            true
        )

        // Linking applies only when a bound falls on the same calendar day as the selected date.
        // The time of day is ignored here.
        val isMinDateSameAsSelectedDate = isSameDay(minDate, calendar)
        val isMaxDateSameAsSelectedDate = isSameDay(maxDate, calendar)


        val canLinkEndDate = endLinker != null && isMaxDateSameAsSelectedDate
        val canLinkMinDate = minTimeDialog != null && isMinDateSameAsSelectedDate
        if (canLinkEndDate || canLinkMinDate) {
            // the time picker is only reachable through the dialog's internals
            val hourPicker = try {
                // first, get the field that contains the time picker
                val timePickerField =
                    dialog.javaClass.getDeclaredField("mTimePicker")
                // The field is private, so without this the read throws IllegalAccessException,
                // which is caught and yields null.
                timePickerField.isAccessible = true

                // then use the timePickerField to get its time picker object
                val timePicker = timePickerField[dialog] as TimePicker
                TimePickerField(timePicker)
            } catch (e: NoSuchFieldException) {
                // set the hour picker object to null
                null
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: IllegalAccessException) {
                null
            }


            // A null here means the lookup failed, so no rule is bound and the plain dialog is
            // returned.
            if (hourPicker != null) {
                // Both rules share one DualTimeListener built on a TimeRangeHolder and set as the
                // picker's time-change listener. Each rule is then applied once to the picker's
                // starting hour and minute.
                if (canLinkEndDate && canLinkMinDate) {
                    val timeRangeContext = TimeRangeHolder(minTimeDialog!!, endLinker!!)


                    val timeListener = DualTimeListener(timeRangeContext, hourPicker)

                    hourPicker.timePicker.setOnTimeChangedListener(timeListener)
                    endLinker!!.applyMaxTime(hourPicker, hourPicker.hour, hourPicker.minute)
                    minTimeDialog!!.applyMinTime(hourPicker, hourPicker.hour, hourPicker.minute)

                } else {
                    // Only one bound applies, so that rule binds the picker itself.
                    if (canLinkMinDate) minTimeDialog!!.bind(hourPicker)
                    else if (canLinkEndDate) endLinker!!.bind(hourPicker)
                }
            }

        }

        return dialog
    }

    /**
     * Returns true only for a non-null date with equal year, month and day of month.
     */
    fun isSameDay(minDate: Calendar?, selectedDate: Calendar) =
        minDate != null && minDate.get(Calendar.YEAR) == selectedDate[Calendar.YEAR] &&
                minDate.get(Calendar.MONTH) == selectedDate[Calendar.MONTH] &&
                minDate.get(Calendar.DAY_OF_MONTH) == selectedDate[Calendar.DAY_OF_MONTH]
}
