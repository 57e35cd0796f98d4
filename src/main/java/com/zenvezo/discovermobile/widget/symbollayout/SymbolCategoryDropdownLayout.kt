/*
 * Specializes the generic dropdown layout for SymbolCategory values. It supplies a
 * SymbolCategoryAdapter as the list adapter, resolves each category's label from its string
 * resource, and looks up child views by id for the base class.
 */
package com.zenvezo.discovermobile.widget.symbollayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.spinner.DropdownSpinnerLayout
import app.ui.spinner.SelectableArrayAdapter
import app.ui.spinner.ValueSelectListener
import app.symbol.category.SymbolCategory
import app.symbol.category.SymbolCategoryAdapter

/**
 * A simple dropdown menu designed for displaying an ordered list of SymbolCategory values.
 */
class SymbolCategoryDropdownLayout(context: Context, attributeSet: AttributeSet) : DropdownSpinnerLayout<SymbolCategory>(context, attributeSet) {

    override fun createAdapter(
            context: Context,
            values: List<SymbolCategory>,
            textViewResId: Int,
            valueSelectListener: ValueSelectListener<SymbolCategory>
    ) : SelectableArrayAdapter<SymbolCategory> {
        @Suppress("UNCHECKED_CAST")
        return SymbolCategoryAdapter(
                context,
                values,
                textViewResId,
                valueSelectListener
        )
    }

    /**
     * A null category yields an empty label. Otherwise the text is read from the category's
     * labelResId string resource.
     */
    override fun toLabel(value: SymbolCategory?) = value?.labelResId?.let {
        context.resources.getString(it)
    } ?: ""

    /**
     * The nullable return type lets a missing id come back as null instead of failing.
     */
    override fun findView(viewId: Int): View? = findViewById(viewId)
}
