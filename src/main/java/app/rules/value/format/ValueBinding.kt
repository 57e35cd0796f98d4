/*
 * Lets a Calendar-typed rule value write its value, cast to String, into a text-edit holder's edit
 * text.
 */
package app.rules.value.format

import app.audio.recorder.item.TextEditHolder
import app.rules.value.RuleValue
import app.ui.filter.view.ViewControl
import java.util.Calendar

abstract class ValueFormatter(calendar: Calendar?) : RuleValue<Calendar>(calendar) {
    fun bindText(view: ViewControl) {
        val text = getValue() as String
        val editHolder = view as TextEditHolder
        editHolder.getEditText().setText(text)
    }
}
