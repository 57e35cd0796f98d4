/*
 * Turns a string input field into a time picker. A tap opens a TimePickerDialog, and the chosen
 * hour and minute are written into a shared Calendar and bound back to the field as text.
 * resetState must run before refreshView or acceptsRule, because it creates the calendar and the
 * TimePickerHelper that both use. Min and max time rules are stored on that helper, which builds
 * the dialog.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.TimePicker

import com.zenvezo.discovermobile.R

import java.util.Calendar
import java.util.Date

import app.constraints.AdapterBinding
import app.constraints.MaxTimeRule
import app.constraints.MinTimeRule
import app.constraints.ShortDateTextBinding
import app.constraints.ValueBinding
import app.form.input.TimePickerHelper
import map.form.field.DateFormats

class TimePickerLayout : StringEditTextInputLayout {
    private var timePickerDialog: TimePickerDialog? = null
    private lateinit var calendar: Calendar

    private lateinit var timePickerHandler: TimePickerHelper

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * A Date is formatted with DateFormats.dateTimeFormat, and any other value is shown through
     * toString.
     */
    override fun setValueFromModel(inputModelValue: Any) =
        getEditTextView().setText(
            if (inputModelValue is Date) {
                DateFormats.dateTimeFormat.format(inputModelValue)
            } else {
                inputModelValue.toString()
            }
        )

    public override fun refreshView() {
        super.refreshView()

        getViewForRules().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Each tap builds a new dialog from the shared calendar, so it opens at the most
                // recently chosen time.
                timePickerDialog = timePickerHandler.createTimePickerDialog(
                    context,
                    TimeSetListener(),
                    calendar,
                    null,
                    null
                )

                timePickerDialog?.show()
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Any open dialog is cancelled when the configuration changes, and the next tap builds a
        // fresh one.
        timePickerDialog?.cancel()
    }

    override fun acceptsRule(inputRule: ValueBinding<Any>): Boolean {
        val acceptable = when (inputRule) {
            is MinTimeRule -> {
                timePickerHandler.minTimeDialog = inputRule as MinTimeRule?
                true
            }
            is MaxTimeRule -> {
                timePickerHandler.endLinker = inputRule as MaxTimeRule?
                true
            }
            else -> false
        }

        // AdapterBinding is accepted without touching the helper, and any rule other than these
        // three kinds is refused.
        return inputRule is AdapterBinding || acceptable
    }

    override fun resetState() {
        resetViewListeners()

        detachRules()
        calendar = Calendar.getInstance()

        // A new helper discards any minTimeDialog and endLinker set by earlier acceptsRule calls,
        // so rules must be accepted again after a reset.
        timePickerHandler = TimePickerHelper()
        isFocusable = false
        getEditTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_access_time_black_24dp, 0)

        saveEndDrawable()
    }

    override fun resetViewListeners() {
        super.resetViewListeners()
        getViewForRules().setOnClickListener(null)
    }

    inner class TimeSetListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
            // Only the hour and minute change, and the date part stays. For example, picking 14:05
            // on a calendar set to 09:30 gives 14:05 on the same day.
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)

            // The updated calendar is written into the field through ShortDateTextBinding.
            ShortDateTextBinding(calendar).bind(getViewForRules())
        }
    }
}
