/*
 * Base for numeric text settings. Whenever the dialog binds its EditText, setupEditText prefills
 * it from the summary. On the keyboard's DONE action it parses the text with NumberParser and, if
 * the result is valid, replaces the text with the subclass's formatValue output.
 */
package com.zenvezo.discovermobile.activities.settings

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.preference.EditTextPreference
import app.form.input.NumberParser

abstract class NumberEditTextPreference(context: Context, attrs: AttributeSet) : EditTextPreference(context, attrs) {

    init {
        // Registered in init, so every dialog bind runs the subclass override of setupEditText.
        setOnBindEditTextListener(object : EditTextPreference.OnBindEditTextListener {
            override fun onBindEditText(editText: EditText) {
                setupEditText(editText)
            }
        })
    }

    open fun setupEditText(editText: EditText) {

        // The field is prefilled from the summary, not from the stored text value.
        editText.setText(summary.toString())
        editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_DONE

        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val parsedValue = NumberParser().parseDecimal(editText.text.toString())
                    if (parsedValue.valid) {
                        editText.setText(formatValue(parsedValue.text.toFloat()))
                    }
                }
                // Returning false leaves the action unconsumed, so the default DONE handling still
                // runs after the reformat.
                return false
            }
        })
    }

    abstract fun formatValue(value: Float): String
}
