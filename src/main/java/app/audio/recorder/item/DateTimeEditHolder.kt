/*
 * Shows a model's date value as formatted text in a non-focusable edit field and builds a
 * DatePickerDialog for that field, with subclasses supplying the end icon, date format and
 * calendar setup. The mutable calendar and optional min and max limits are shared state:
 * prepareCalendar must fill the calendar before createDatePickerDialog reads it, and the limits,
 * when set, bound the dialog's picker.
 */
package app.audio.recorder.item

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.zenvezo.discovermobile.sylemex_ui.R
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.ui.filter.view.ButtonView
import unnamed.ActionClickListener

abstract class DateTimeEditHolder(itemView: View) : TextEditHolder(itemView),
  ButtonView {
  /**
   * Source of the year, month and day the dialog opens on, and valid only after prepareCalendar
   * has run.
   */
  @JvmField var calendar: Calendar = Calendar.getInstance()
  /**
   * Null leaves that side of the picker unbounded, and the same holds for maxDateMillis.
   */
  @JvmField var minDateMillis: Long? = null
  @JvmField var maxDateMillis: Long? = null

  abstract fun getDrawableResId(): Int

  /**
   * Does not call super, so the parent's text watcher and editor-action listener are never
   * attached, and only a click listener is registered.
   */
  @Override
  override fun attachListener() {
    itemView.findViewById<TextInputEditText>(R.id.item_edit_text)
      .setOnClickListener(ActionClickListener(9, this))
  }

  @Override
  override fun detachListener() {
    itemView.findViewById<TextInputEditText>(R.id.item_edit_text).setOnClickListener(null)
  }

  @Override
  override fun setDisplayText(displayText: String?) {
    val value: Any? = model?.value
    // The displayText argument is shadowed and unused: a Date goes through the subclass format,
    // another value uses toString, and a null model or value gives an empty string.
    val displayText = if (value is Date) getDateFormat()
      .format(value as Date) else value?.toString() ?: ""
    setText(displayText)
  }

  abstract fun getDateFormat(): SimpleDateFormat

  abstract fun refreshDisplay()

  abstract fun prepareCalendar()

  fun createDatePickerDialog(): DatePickerDialog {
    // Called first so the subclass can set the calendar before its fields seed the dialog.
    prepareCalendar()
    // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, with the month zero-based as
    // the dialog expects.
    return DatePickerDialog(
      getItemContext(),
      DatePickerListener(this),
      calendar.get(1),
      calendar.get(2),
      calendar.get(5)
    ).apply {
      // the limits that the date rules bound to this holder
      minDateMillis?.let { datePicker.minDate = it }
      maxDateMillis?.let { datePicker.maxDate = it }
    }
  }

  /**
   * Overrides the parent version, which clears the edit field's click listener, so the listener
   * from attachListener stays in place.
   */
  @Override
  override fun setOnClickListener(l: View.OnClickListener?) {
    // no op
  }

  init {
    // Non-focusable keeps the keyboard from opening, while clicks still reach the listener.
    itemView.findViewById<TextInputEditText>(R.id.item_edit_text).setFocusable(false)
    // The abstract getDrawableResId runs during construction, so an implementation must not rely
    // on subclass fields that are not yet initialised.
    itemView.findViewById<TextInputEditText>(R.id.item_edit_text)
      .setCompoundDrawablesWithIntrinsicBounds(
        0, 0, getDrawableResId(), 0
      )
    val textView: TextView = itemView.findViewById<TextInputEditText>(R.id.item_edit_text)
    val drawables: Array<Drawable?> = textView.getCompoundDrawables()
    // Compound drawables come in start, top, end, bottom order, so index 2 is the end icon set
    // just above.
    val clearDrawable: Drawable? = if (drawables.size > 2) drawables[2] else null
    if (clearDrawable != null) {
    }
  }
}
