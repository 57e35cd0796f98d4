/*
 * Limits a text field's length and shows a hint naming the limit. bind appends a length filter to
 * the edit text's current filters and shows a formatted max-characters message. unbind clears
 * every filter and hides that message.
 */
package app.ui.field.filter

import android.text.InputFilter
import android.view.View
import app.audio.recorder.item.TextEditHolder
import app.ui.filter.view.ItemView
import app.ui.filter.view.ListItemView
import app.ui.filter.view.ViewControl
import com.zenvezo.discovermobile.sylemex_ui.R

class MaxLengthFilter(value: Int?) : ValueBinding<Int>(value) {
    override fun bind(holderInterface: ViewControl) {
        // Applies only to ItemView holders that are not ListItemView, and only when a limit is
        // set.
        if ((holderInterface is ItemView) && (value != null) && holderInterface !is ListItemView) {
            val maxLength = value!!
            val inputFilter = InputFilter.LengthFilter(maxLength)

            val holder = holderInterface as TextEditHolder
            val filters = holder.getEditText().filters ?: arrayOf()

            val filterArray = arrayListOf(*filters)
            // Adding at filters.size appends, so existing filters run first.
            filterArray.add(filters.size, inputFilter)

            holder.setInputFilters(filterArray)

            val maxCharacters = value!!
            val formatString = holder.itemContext.resources
                    .getString(R.string.max_characters)
            val fieldName = holder.model?.itemRow?.name

            // The format gets the field name, which may be null, followed by the limit.
            val displayString = String.format(formatString, fieldName, maxCharacters)
            holder.getValueView().text = displayString
            holder.getValueView().visibility = View.VISIBLE
        }
    }

    override fun unbind(holderInterface: ViewControl) {
        if (holderInterface is ItemView && holderInterface !is ListItemView) {
            val holder = holderInterface as TextEditHolder
            holder.setInputFilters(arrayListOf())
            holder.getValueView().visibility = View.GONE
        }
    }
}
