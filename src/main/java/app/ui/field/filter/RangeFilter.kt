/*
 * Binds a Float bound to list-item text fields. Subclasses build the decimal input filter and
 * apply the bound to the view.
 */
package app.ui.field.filter

import android.view.View
import app.audio.recorder.item.RangeField
import app.audio.recorder.item.TextEditHolder
import app.dropdown.DecimalInputFilter
import app.ui.filter.view.ListItemView
import app.ui.filter.view.ViewControl

abstract class RangeFilter(value: Float?) : ValueBinding<Float>(value) {
    abstract fun createBounds(value: Float?): DecimalInputFilter
    abstract fun applyBounds(value: Float?, holderInterface: ListItemView)

    override fun bind(holderInterface: ViewControl) {
        // Only ListItemView holders are handled; any other holder is left untouched, in bind and
        // unbind alike.
        if (holderInterface !is ListItemView) {
            return
        }

        val inputFilter = createBounds(value)

        val holder = (holderInterface as TextEditHolder)
        val filters = holder.getEditText().filters ?: arrayOf()

        val filterArray = arrayListOf(*filters)
        // Appends after any existing filters, so earlier filters keep their order.
        filterArray.add(filters.size, inputFilter)

        holder.setInputFilters(filterArray)

        applyBounds(value, holderInterface)
    }

    /**
     * Clears all input filters, not only the one bind added, and hides the value view.
     */
    override fun unbind(holderInterface: ViewControl) {
        if (holderInterface !is ListItemView) {
            return
        }

        (holderInterface as TextEditHolder).setInputFilters(arrayListOf())
        (holderInterface as RangeField).getValueView().visibility = View.GONE
    }
}
