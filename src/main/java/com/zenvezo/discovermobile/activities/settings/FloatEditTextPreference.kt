/*
 * Edits a decimal setting. It keeps the base editor setup and adds a decimal keyboard, a
 * DecimalInputFilter and a DecimalLimitWatcher. On DONE, a valid value is shown through
 * MapDomainUtils.formatFloat.
 */
package com.zenvezo.discovermobile.activities.settings

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.map.util.MapDomainUtils
import app.location.format.DecimalInputFilter
import app.form.input.DecimalLimitWatcher

class FloatEditTextPreference(context: Context, attrs: AttributeSet) : NumberEditTextPreference(context, attrs) {

    override fun formatValue(value: Float): String {
        return MapDomainUtils.formatFloat(value)
    }

    override fun setupEditText(editText: EditText) {
        super.setupEditText(editText)

        editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_DONE
        // Assigning the array replaces any filters the field already had with this single one.
        editText.filters = arrayOf(DecimalInputFilter(2))
        // The decimal flag lets the keyboard offer a decimal separator, which TYPE_CLASS_NUMBER
        // alone does not.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.addTextChangedListener(DecimalLimitWatcher(editText))
    }
}
