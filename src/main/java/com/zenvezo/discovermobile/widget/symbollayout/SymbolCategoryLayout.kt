package com.zenvezo.discovermobile.widget.symbollayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.opacity.OpacityPresenterImpl
import app.symbol.category.SymbolCategory
import app.symbol.category.SymbolCategoryPresenter
import app.symbol.category.SymbolPickerContract
import app.symbol.category.SymbolPickerState
import app.symbol.category.SymbolSelectListener
import com.zenvezo.discovermobile.R

/**
 * Displays a simple dropdown menu similar to a SimpleDropdownLayout for the name of a symbol
 *  category, as well as another dropdown to display symbols in a category to pick from.
 *
 * To use this class, set a SymbolCategoryPresenter with setPresenter.
 *
 * @see SymbolCategoryPresenter
 */
class SymbolCategoryLayout(
        context: Context,
        attributeSet: AttributeSet?) :
        LinearLayout(context, attributeSet), SymbolPickerState {

    lateinit var symbolCategoryPickerPresenter: SymbolPickerContract

    init {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.symbols_layout, this )
    }

    /**
     * Set this SymbolCategoryLayout's symbol dropdown to the given SymbolCategory object.
     */
    fun setSymbolCategory(symbolCategory: SymbolCategory, columnsCount: Int) {
        val symbolPicker = findViewById<SymbolDropdownLayout>(R.id.symbol_picker)
        val cellSize = symbolCategory.pageSize
        val symbolList = symbolCategory.pages
        // onSymbolSelected: set symbol on the selected model and update the layer's opacity picker
        val symbolListener = object : SymbolSelectListener {
            override fun onSymbolSelected(symbolPath: String?) {
                // This requires setPresenter to have run first, or the lateinit access throws. The
                // cast throws for any presenter that is not a SymbolCategoryPresenter.
                val presenter = symbolCategoryPickerPresenter as SymbolCategoryPresenter
                // With no selected model, the selection is ignored and nothing changes.
                val featurePresenter = presenter.selectedModel ?: return

                // The name is applied before the layer check, so it stays set even when
                // categoryModel is null.
                featurePresenter.setCustomName(symbolPath)

                val featureLayer = presenter.categoryModel ?: return

                featureLayer.presenter.let {
                    // The opacity picker edits fill opacity for the default pattern and stroke
                    // opacity otherwise.
                    if (it.styleModel.isDefaultPattern()) {
                        it.styleModel.pattern.fireResetListeners()
                        // Keep the current fill opacity and restore the saved stroke opacity
                        it.outlineAlpha = it.styleModel.strokeOpacity.override
                        it.styleModel.strokeOpacity2.setOverride(it.fillAlpha)
                        (it.opacityPickerPresenter as OpacityPresenterImpl).setOpacityStyle(it.styleModel.strokeOpacity)
                    } else {
                        it.styleModel.pattern.fireOverrideListeners()
                        // Keep the current stroke opacity and restore the saved fill opacity
                        it.fillAlpha = it.styleModel.strokeOpacity2.override
                        it.styleModel.strokeOpacity.setOverride(it.outlineAlpha)
                        (it.opacityPickerPresenter as OpacityPresenterImpl).setOpacityStyle(
                            it.styleModel.strokeOpacity2
                        )
                    }
                }
            }
        }
        // The listener reads the presenter when a symbol is picked, so it uses whichever presenter
        // is set at that moment.
        symbolPicker.setSymbolDataList(symbolList, cellSize, symbolListener, columnsCount)
    }

    fun getSymbolDropdownLayout(): SymbolDropdownLayout {
        return findViewById(R.id.symbol_picker)
    }

    /**
     * Set the SymbolCategoryPresenter that displays and responds to selections for this layout.
     */
    fun setPresenter(symbolCategoryPickerPresenter: SymbolPickerContract) {
        // The cast below throws ClassCastException for any SymbolPickerContract that is not a
        // SymbolCategoryPresenter.
        this.symbolCategoryPickerPresenter = symbolCategoryPickerPresenter
        // Register this layout as the presenter's view
        (this.symbolCategoryPickerPresenter as SymbolCategoryPresenter).view = this
    }

    /**
     * Set this SymbolCategoryLayout's symbol category name dropdown label from a string resource.
     */
    fun setSymbolCategoryName(nameResId: Int) {
        findViewById<SymbolCategoryDropdownLayout>(R.id.symbol_category_picker)
                .setDropdownName(nameResId)
    }

    companion object {
        internal const val defaultValue = 0
    }

}
