/*
 * Specializes the generic dropdown layout for plain text values. It builds a StringSpinnerAdapter
 * over the given values, turns each value into its label by casting it to String, and finds child
 * views by id for the base class.
 */
package com.zenvezo.discovermobile.widget.simpledropdown.string

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.spinner.DropdownSpinnerLayout
import app.ui.spinner.SelectableArrayAdapter
import app.ui.spinner.ValueSelectListener
import app.ui.spinner.string.StringSpinnerAdapter

/**
 * Displays a dropdown menu that displays String objects, using a StringSpinnerAdapter.
 *
 * @see StringSpinnerAdapter
 */
class StringSimpleDropdownLayout(context: Context, attributeSet: AttributeSet)
    : DropdownSpinnerLayout<Any?>(context, attributeSet) {

    override fun createAdapter(context: Context,
                               values: List<Any?>,
                               textViewResId: Int,
                               valueSelectListener: ValueSelectListener<Any?>): SelectableArrayAdapter<Any?> {
        return StringSpinnerAdapter(context, values, textViewResId, valueSelectListener)
    }

    override fun toLabel(value: Any?): String {
        // A null value gives an empty label, while a non-null value that is not a String throws
        // ClassCastException.
        return value as String? ?: ""
    }

    override fun findView(viewId: Int): View = findViewById(viewId)
}
