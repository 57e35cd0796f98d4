/*
 * A text input field that builds its layout from item_textbox and gives the TextInputField base
 * its edit text and TextInputLayout by id.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import com.zenvezo.discovermobile.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.constraints.AdapterBinding
import app.constraints.ValueBinding
import app.form.input.TextInputField

open class StringEditTextInputLayout : TextInputField {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getEditTextView(): EditText
        = findViewById<TextInputEditText>(R.id.item_edit_text)

    override fun getLayout(): TextInputLayout
        = findViewById(R.id.item_layout)

    override fun getLayoutId(): Int
        = R.layout.item_textbox

    /**
     * Accepts only AdapterBinding rules and rejects every other ValueBinding.
     */
    override fun acceptsRule(inputRule: ValueBinding<Any>) = inputRule is AdapterBinding

}
