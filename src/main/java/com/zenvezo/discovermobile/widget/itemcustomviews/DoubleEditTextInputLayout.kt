/*
 * A signed decimal number field built on the string field. After the base class applies the model
 * value, a String default on the field definition is run through NumberParser's decimal parsing.
 * When that parse is valid, the parsed text replaces the edit text and the cursor moves to its
 * end.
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

class DoubleEditTextInputLayout : StringEditTextInputLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    override fun configureInput() {
        super.configureInput()
        val editText = findViewCached(R.id.item_edit_text) as TextInputEditText
        // Replaces the input type set by the base configureInput, allowing a decimal point and a
        // minus sign.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    override fun applyModelValue() {
        super.applyModelValue()
        inputModel
            ?.fieldDefinition
            ?.defaultValue
            ?.let {
                // A default that is not a String is left as the base class wrote it.
                if (it is String) {
                    val parser = NumberParser()
                    val result = parser.parseDecimal(it.toString())

                    if (result.valid) {
                        editTextView.setText(result.text)
                        editTextView.setSelection(result.text.length)
                    }
                }
            }
    }

    private var cachedViews: HashMap<Int, View?>? = null

    fun findViewCached(id: Int): View? {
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
