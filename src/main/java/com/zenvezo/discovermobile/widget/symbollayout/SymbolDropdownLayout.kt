/*
 * Hosts a symbol picker built on an autocomplete text field. setSymbolDataList wraps rows of
 * symbol names in a SymbolGridAdapter and attaches it together with a touch listener.
 * setSymbolDrawable then shows the chosen symbol's image at the field's left edge. The adapter is
 * shared state, so setSymbolDataList must run before setSymbolDrawable, which uses that adapter to
 * build the drawable. Grid selections reach the caller's listener through a SymbolSelectForwarder
 * that also holds this layout.
 */
package com.zenvezo.discovermobile.widget.symbollayout

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import app.map.util.MapDomainUtils
import app.constraints.DropdownTouchListener
import app.symbol.category.SymbolGridAdapter
import app.symbol.category.SymbolSelectForwarder
import app.symbol.category.SymbolSelectListener
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.itemcustomviews.NullableAutocompleteTextView

/**
 * Displays an autocomplete textview menu that displays symbols using a SymbolGridAdapter.
 */
class SymbolDropdownLayout(
        context: Context,
        attributeSet: AttributeSet) : LinearLayout(context, attributeSet)
{

    /**
     * Assigned only in setSymbolDataList, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var symbolArrayAdapter: SymbolGridAdapter

    init {
        inflate(this.context, R.layout.symbol_dropdown_layout, this)
    }

    private fun setLeftDrawableOnSymbolSpinner(drawable: BitmapDrawable) {
        val symbolSpinner = findViewById<AutoCompleteTextView>(R.id.symbol_spinner)
        // Keeps the current right-hand drawable (index 2 of left, top, right, bottom) so that only
        // the left image changes, and clears top and bottom.
        symbolSpinner.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                findViewById<NullableAutocompleteTextView>(R.id.symbol_spinner)!!.compoundDrawables[2], null)
    }

    /**
     * Fill the symbol spinner with the given rows of symbols
     */
    fun setSymbolDataList(symbols: List<List<String>>, cellSize: Int,
                          onSymbolSelectListener: SymbolSelectListener, columnsCount: Int) {
        symbolArrayAdapter = SymbolGridAdapter(context!!, symbols, cellSize, columnsCount,
                SymbolSelectForwarder(this, onSymbolSelectListener))
        val symbolSpinner = findViewById<NullableAutocompleteTextView>(R.id.symbol_spinner)
        symbolSpinner.setOnTouchListener(DropdownTouchListener(symbolSpinner, true))
        symbolSpinner.setAdapter(symbolArrayAdapter)
    }

    /**
     * Set the symbol drawable shown at the left of the symbol spinner
     */
    fun setSymbolDrawable(symbolDrawableResourceName: String) {
        // Turns the resource name into a drawable id before the adapter builds the image from it.
        val drawableResId = MapDomainUtils
                .getDrawableResourceId(context, symbolDrawableResourceName)

        setLeftDrawableOnSymbolSpinner(symbolArrayAdapter.createSymbolDrawable(drawableResId))
    }

    /**
     * Set the name label of this dropdown menu
     */
    fun setDropdownName(nameResId: Int) {
        findViewById<TextView>(R.id.name_text_view)!!.setText(nameResId)
    }

}
