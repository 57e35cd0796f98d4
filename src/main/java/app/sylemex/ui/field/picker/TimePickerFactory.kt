/*
 * Builds a 24-hour TimePickerDialog seeded from a calendar's hour and minute. An optional minimum
 * or maximum time, given in millis, is turned into a Calendar, and it constrains the picker only
 * if it falls on the same year, month and day as the seed calendar. The dialog's inner TimePicker
 * is reached by reflection, and if that access fails the dialog is returned without any limits.
 */
package app.sylemex.ui.field.picker

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import app.ui.field.filter.MaxTimeBinding
import app.ui.field.filter.MinTimeBinding
import app.ui.field.filter.TimeRange
import java.util.Calendar
import unnamed.TimeChangeDispatcher

class TimePickerFactory {
  fun createTimePickerDialog(
    context: Context, listener: TimePickerDialog.OnTimeSetListener,
    calendar: Calendar, minTimeMillis: Long?, maxTimeMillis: Long?
  ): TimePickerDialog {
    val timePickerDialog = TimePickerDialog(
      context, listener,
      calendar[Calendar.HOUR_OF_DAY],
      calendar[Calendar.MINUTE],
      true
    )

    val minTimeCal = if (minTimeMillis != null)
      Calendar.getInstance().apply { setTimeInMillis(minTimeMillis) }
    else
      null

    val maxTimeCal = if (maxTimeMillis != null)
      Calendar.getInstance().apply { setTimeInMillis(maxTimeMillis) }
    else
      null
    // isSameDay returns false for a null limit, so a missing bound never counts as applying.
    val minSameDay = isSameDay(minTimeCal, calendar)
    val maxSameDay = isSameDay(maxTimeCal, calendar)
    val minBinding = if (minTimeCal != null) MinTimeBinding(minTimeCal) else null
    val maxBinding = if (maxTimeCal != null) MaxTimeBinding(maxTimeCal) else null
    // A limit on any other day is not enforced by the picker at all.
    val maxTimePickerRange = maxBinding != null && maxSameDay
    val minTimePickerRange = minBinding != null && minSameDay

    // When no limit applies, the reflective lookup below is skipped entirely.
    if (!maxTimePickerRange && !minTimePickerRange) {
      return timePickerDialog
    }

    // The dialog's TimePicker is only reachable through its private field
    var timePicker: TimePicker? = null
    try {
      // Any of the three caught failures leaves timePicker null, and the dialog is then returned
      // unconstrained.
      val field = timePickerDialog.javaClass.getDeclaredField("mTimePicker")
      field.setAccessible(true)
      timePicker = field.get(timePickerDialog) as TimePicker
    } catch (e: NoSuchFieldException) {
      // Leave null
    } catch (e: IllegalArgumentException) {
    } catch (e: IllegalAccessException) {
    }
    if (timePicker != null) {
      if (maxTimePickerRange && minTimePickerRange) {
        val timeRange = TimeRange(minBinding!!, maxBinding!!)
        // A single listener serves both bounds through the TimeRange, since the picker holds only
        // one time-changed listener.
        timePicker.setOnTimeChangedListener(TimeChangeDispatcher(2, timeRange, timePicker))
        // Applies both rules once to the starting time, so a seed outside the range is corrected
        // before the user changes anything.
        timeRange.maxRule.updateTime(timePicker, timePicker.getHour(), timePicker.getMinute())
        timeRange.minRule.updateTime(timePicker, timePicker.getHour(), timePicker.getMinute())
      } else if (minTimePickerRange) {
        timePicker.setOnTimeChangedListener(TimeChangeDispatcher(4, minBinding!!, timePicker))
        // Checks the starting time once against the minimum, as the listener only reacts to later
        // changes.
        minBinding.updateTime(timePicker, timePicker.getHour(), timePicker.getMinute())
      } else if (maxTimePickerRange) {
        timePicker.setOnTimeChangedListener(TimeChangeDispatcher(1, maxBinding!!, timePicker))
        maxBinding.updateTime(timePicker, timePicker.getHour(), timePicker.getMinute())
      }
    }

    return timePickerDialog
  }

  fun isSameDay(comparisonCal: Calendar?, serviceDateCal: Calendar): Boolean {
    // Compares only the date parts, so times of day never affect the result.
    return comparisonCal != null && comparisonCal[Calendar.YEAR] == serviceDateCal[Calendar.YEAR] &&
            comparisonCal[Calendar.MONTH] == serviceDateCal[Calendar.MONTH] &&
            comparisonCal[Calendar.DAY_OF_MONTH] == serviceDateCal[Calendar.DAY_OF_MONTH]
  }
}
