package com.zenvezo.discovermobile.widget.symbollayout

import android.content.Context
import android.util.AttributeSet
import app.ui.spinner.DropdownSpinnerLayout
import app.ui.spinner.SelectableArrayAdapter
import app.ui.spinner.ValueSelectListener
import app.symbol.category.SymbolCategory
import app.symbol.category.SymbolCategoryAdapter

/**
 * A simple dropdown menu designed for displaying an ordered list of SymbolCategory values.
 */
class SymbolCategoryDropdownLayout(context: Context, attributeSet: AttributeSet) : DropdownSpinnerLayout(context, attributeSet) {

    override fun createAdapter(
            context: Context,
            values: List<Any?>,
            textViewResId: Int,
            valueSelectListener: ValueSelectListener<Any?>
    ) : SelectableArrayAdapter<Any?> {
        // The cast is unchecked. An element that is not a SymbolCategory fails only when the
        // adapter reads it.
        @Suppress("UNCHECKED_CAST")
        return SymbolCategoryAdapter(
                context,
                (values as List<Any>) as List<SymbolCategory?>,
                textViewResId,
                valueSelectListener
        )
    }

    /**
     * A null value, or a null categoryNameResId, formats as an empty string. Otherwise the string
     * resource is resolved.
     */
    override fun formatValue(value: Any?) = (value as SymbolCategory?)?.categoryNameResId?.let {
        context!!.resources.getString(it)
    } ?: ""
}
