/*
 * Inflates a labelled switch row and takes its name text from the first SwitchLayout styleable
 * attribute. Callers can attach a checked-change listener to the inner Switch.
 */
package com.zenvezo.discovermobile.widget.switch_

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.zenvezo.discovermobile.R

class SwitchLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context,
        attributeSet) {
    init {
        inflate(context, R.layout.switch_layout, this)

        val typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.SwitchLayout,
                0, 0)
        // Index 0 is the first attribute declared in R.styleable.SwitchLayout. If that attribute
        // is unset, getString returns null and the name shows no text.
        val nameString = typedArray.getString(0)

        val name = findViewById<TextView>(R.id.name_text_view)!!
        name.text = nameString

        // Recycling must follow the last read from typedArray.
        typedArray.recycle()
    }

    fun setListener(listener: CompoundButton.OnCheckedChangeListener?) {
        findViewById<Switch>(R.id.sw)!!.setOnCheckedChangeListener(listener)
    }
}
