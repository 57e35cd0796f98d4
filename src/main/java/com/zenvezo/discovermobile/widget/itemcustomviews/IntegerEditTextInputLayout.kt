/*
 * A signed whole-number field built on the string field, with an optional range limit. Until
 * setRange is called, the base text watcher is used; after that, getTextWatcher returns a
 * RangeTextWatcher wrapping the base watcher with the given bounds. When the model value is
 * applied, a String default is parsed as an integer, with "0" passed as the second argument. If
 * that parse is valid, the result is set as the text.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.zenvezo.discovermobile.R
import com.google.android.material.textfield.TextInputEditText
import java.util.HashMap
import app.form.input.NumberParser
import app.form.input.RangeTextWatcher

open class IntegerEditTextInputLayout : StringEditTextInputLayout {


    private var integerWatcher: RangeTextWatcher? = null

    // the range-limited watcher once setRange was called, the default one otherwise
    override fun getTextWatcher(): TextWatcher
        = if (integerWatcher != null) {
            integerWatcher!!
        } else super.getTextWatcher()

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    override fun configureInput() {
        super.configureInput()
        val editText = findViewCached(R.id.item_edit_text) as TextInputEditText
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    fun setRange(min: Long, max: Long) {
        // Each call builds a new watcher around the base one, so the last range set wins. It only
        // matters where getTextWatcher is read after this call.
        integerWatcher = RangeTextWatcher(super.getTextWatcher(), editTextView, min, max)
    }

    override fun applyModelValue() {
        super.applyModelValue()
        inputModel
            ?.fieldDefinition
            ?.defaultValue
            ?.let {
                if (it is String) {
                    val parser = NumberParser()
                    val inputModelValue = it.toString()

                    val result = parser.parseInteger(inputModelValue, "0")
                    if (result.valid) {
                        setText(result.text)
                        // The cursor goes to the end of the parsed text, capped at the edit text's
                        // length. For example, 5 characters of parsed text in a field holding 3
                        // puts the cursor at 3.
                        editTextView.setSelection(
                            if (result.text.length > editTextView.length())
                                editTextView.length()
                            else
                                result.text.length
                        )
                    }
                }
            }
    }

    private var cachedViews: HashMap<Int, View?>? = null

    open fun findViewCached(id: Int): View? {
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
