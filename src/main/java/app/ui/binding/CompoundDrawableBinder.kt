package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

/**
 * Binder that displays the drawable from [getDrawableRes] as a compound drawable on the left side
 * of the view when the value is not empty.
 */
abstract class CompoundDrawableBinder(view: View): ColumnHolder(view) {
    abstract fun getDrawableRes(): Int

    /**
     * Assumes the bound view is a TextView; any other view fails with ClassCastException.
     */
    override fun bind(value: Any?) {
        // Null and empty values both clear the drawable.
        val strValue = value?.toString() ?: ""

        val drawable: Drawable? = if (strValue.isEmpty()) {
            null
        } else {
            rowView.resources.getDrawable(getDrawableRes(), rowView.context.theme)
        }

        (rowView as TextView).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}
