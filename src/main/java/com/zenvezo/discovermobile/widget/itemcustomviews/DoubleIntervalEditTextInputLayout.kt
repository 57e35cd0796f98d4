/*
 * A signed decimal interval field built on the integer interval field. It widens the keyboard to
 * decimals and reapplies a String default through NumberParser's decimal parsing. After the base
 * class applies the model value, a valid parse replaces the edit text and moves the cursor to its
 * end. An invalid parse leaves the base result in place.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.zenvezo.discovermobile.R
import com.google.android.material.textfield.TextInputEditText
import java.util.HashMap
import app.form.input.NumberParser

class DoubleIntervalEditTextInputLayout : IntegerIntervalEditTextInputLayout {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    override fun configureInput() {
        super.configureInput()
        val editText = findViewCached(R.id.item_edit_text) as TextInputEditText
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    override fun applyModelValue() {
        super.applyModelValue()
        if (inputModel != null && inputModel!!.fieldDefinition.defaultValue != null) {
            if (inputModel!!.fieldDefinition.defaultValue is String) {
                val parser = NumberParser()
                val result = parser.parseDecimal(inputModel!!.fieldDefinition.defaultValue.toString())

                if (result.valid) {
                    editTextView.setText(result.text)
                    editTextView.setSelection(result.text.length)
                }
                return
            }
        }
    }

    private var cachedViews2: HashMap<Int, View?>? = null

    /**
     * Calls to findViewCached made from the parent class dispatch here, so they share this cache
     * instead of the parent's.
     */
    override fun findViewCached(id: Int): View? {
        if (cachedViews2 == null) {
            cachedViews2 = HashMap()
        }
        var view: View? = cachedViews2!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews2!![id] = view
        }
        return view
    }
}
