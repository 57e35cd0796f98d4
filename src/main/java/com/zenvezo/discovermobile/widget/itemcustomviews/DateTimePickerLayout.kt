/*
 * A date-and-time picker field. After a date is picked, onDateChanged opens a time dialog built by
 * the TimePickerHelper and bounded by the current min and max date rules. Choosing a time sets the
 * hour and minute on the shared calendar, writes it as text into the rule view and applies it to
 * the model. Min and max time rules are stored on the helper as they are accepted, so the lateinit
 * helper must be set before rules arrive. resetState replaces the helper with a fresh one,
 * dropping any rules stored on it.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.TimePicker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import app.form.input.DatePickerInputLayout
import app.form.input.EditTextRuleView
import app.form.input.TimePickerHelper
import app.constraints.DateTextBinding
import app.constraints.MaxTimeRule
import app.constraints.MinTimeRule
import app.constraints.ValueBinding
import map.form.field.DateFormats

class DateTimePickerLayout : DatePickerInputLayout {

    private var timePickerDialog: TimePickerDialog? = null
    lateinit var timePickerHandler: TimePickerHelper

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getDateFormat(): SimpleDateFormat
        = DateFormats.dateTimeFormat

    override fun acceptsRule(inputRule: ValueBinding<Any>): Boolean {
        var matched = false

        if (inputRule is MinTimeRule) {
            timePickerHandler.minTimeDialog = (inputRule as MinTimeRule?)!!
            matched = true
        } else if (inputRule is MaxTimeRule) {
            timePickerHandler.endLinker = (inputRule as MaxTimeRule?)!!
            matched = true
        }

        // A rule counts as accepted if the base class or either time branch takes it.
        return super.acceptsRule(inputRule) or (matched) or (false)
    }

    override fun onDateChanged() {
        val min = minDateInputRule?.value as Calendar?
        val max = maxDateInputRule?.value as Calendar?
        timePickerDialog = timePickerHandler.createTimePickerDialog(context, TimeSetListener(), calendar, min, max)
        timePickerDialog?.show()
    }

    inner class TimeSetListener : TimePickerDialog.OnTimeSetListener {

        override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
            // Only the hour and minute change; the date already on the calendar from the date
            // picker is kept.
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            DateTextBinding(calendar).bind(viewForRules)
            applyModelValue()
        }
    }

    /**
     * sets the calendar from the date and time in the text of the viewForRules, or to now if it can't be parsed
     */
    override fun prepareCalendar() {
        val calendar = calendar
        val editTextRule = viewForRules as EditTextRuleView
        var date: Date? = null
        try {
            // Text that fits the date-time format restores both date and time; anything else,
            // including empty text, becomes the current moment.
            date = DateFormats.dateTimeFormat.parse(editTextRule.editText.text.toString())
        } catch (e: ParseException) {
            date = Date()
        }

        calendar.time = date
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // An open time dialog is cancelled whenever the configuration changes, such as on
        // rotation.
        timePickerDialog?.let {
            timePickerDialog?.cancel()
        }
    }

    override fun resetState() {
        super.resetState()
        timePickerHandler = TimePickerHelper()
    }

    private var cachedViews: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view: View? = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }

    companion object {
        private val defaultRequestCode = 0
    }

}
