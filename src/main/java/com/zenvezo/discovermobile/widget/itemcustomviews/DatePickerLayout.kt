/*
 * A date-only picker field that reads and writes dates with the shared date-only format. Before
 * the picker opens, prepareCalendar loads the calendar from the edit text's current text. When a
 * date is picked, onDateChanged writes the calendar back as text into the rule view and then
 * applies it to the model.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import app.form.input.DatePickerInputLayout
import app.form.input.EditTextRuleView
import app.constraints.TimeTextBinding
import map.form.field.DateFormats

class DatePickerLayout : DatePickerInputLayout {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    override fun getDateFormat(): SimpleDateFormat
        = DateFormats.dateOnlyFormat

    override fun onDateChanged() {
        TimeTextBinding(calendar).bind(viewForRules)
        applyModelValue()
    }

    /**
     * sets the calendar from the date in the text of the viewForRules, or to now if it can't be parsed
     */
    override fun prepareCalendar() {
        val calendar = calendar
        // The cast throws if the rule view is not an EditTextRuleView.
        val editTextRule = viewForRules as EditTextRuleView
        var date: Date? = null
        try {
            date = DateFormats.dateOnlyFormat.parse(editTextRule.editText.text.toString())
        } catch (e: ParseException) {
            // Text that does not parse, such as an empty field, starts the picker at the current
            // moment instead of failing.
            date = Date()
        }

        calendar.time = date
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
}
