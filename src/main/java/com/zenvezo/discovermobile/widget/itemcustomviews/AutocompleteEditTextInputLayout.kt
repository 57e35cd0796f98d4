/*
 * A text input field backed by an autocomplete text view, whose views are looked up by id once and
 * then cached. Setting a layout model binds it, gives a field with no default an empty-string
 * value, sets up the input model and refreshes the view. Text equal to the localized "none" string
 * is written to the model as null. The editor-done handling then runs at once unless an enter-done
 * listener is set. resetState puts a dropdown touch listener back on the edit text, then clears
 * the view listeners and the rules.
 */
package com.zenvezo.discovermobile.widget.itemcustomviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.zenvezo.discovermobile.R
import com.google.android.material.textfield.TextInputLayout
import app.form.input.InputModel
import app.form.input.TextInputField
import app.audio.inputlayout.InputLayoutModel
import app.ui.view.contract.AutoCompleteView
import app.ui.view.contract.BaseView
import app.constraints.DropdownTouchListener
import java.util.HashMap

open class AutocompleteEditTextInputLayout : TextInputField {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        saveEndDrawable()
    }

    override fun getLayoutId(): Int
        = R.layout.autocomplete_input_layout

    override fun getEditTextView(): EditText
        = findCachedView(R.id.item_edit_text) as NullableAutocompleteTextView

    override fun getLayout(): TextInputLayout
        = findCachedView(R.id.item_layout) as TextInputLayout

    // TextInputLayout's constructor calls setEnabled before the layout is inflated; until then this view stands in.
    override fun getViewForRules(): BaseView
        = (findCachedView(R.id.item_edit_text) ?: this) as BaseView

    /**
     * Shows the localized "none" string instead of blank text; setInputModelText maps that same
     * string back to null.
     */
    override fun setEmptyValue(inputModel: InputModel) {
        (findCachedView(R.id.item_edit_text) as NullableAutocompleteTextView).setText(getContext().getString(R.string.none))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The model may still be null when setEnabled runs early. Only a disabled field whose
        // definition has a default value gets the disabled text colour.
        if (!enabled && inputModel != null) {
            if (inputModel!!.fieldDefinition.defaultValue != null) {
                (findCachedView(R.id.item_edit_text) as NullableAutocompleteTextView).setTextColor(getContext().getColor(R.color.field_value_disabled))
            }
        }
    }

    override fun setInputLayoutModel(inputLayoutModel: InputLayoutModel) {
        bindModel(inputLayoutModel)

        // A field without a default starts from an empty string before setupInputModel reads the
        // model.
        if (inputLayoutModel.inputModel.fieldDefinition.defaultValue == null) {
            inputLayoutModel.inputModel.setValue("")
        }

        setupInputModel(inputLayoutModel.inputModel)
        refreshView()
    }

    override fun setInputModelText(s: CharSequence?) {
        val view = findCachedView(R.id.item_edit_text) as NullableAutocompleteTextView
        (view as NullableAutocompleteTextView).clearTouchListenerFlag()
        // the "no value" placeholder text is stored as null
        super.setInputModelText(if (s?.toString() == getContext().getString(R.string.none)) null else s)
        (view as NullableAutocompleteTextView).applyTextAppearance(R.color.field_value_text)

        if (onEnterTextDoneListener == null) {
            onEditorDone()
        }
    }

    override fun resetState() {
        val view = findCachedView(R.id.item_edit_text) as NullableAutocompleteTextView
        if (view is AutoCompleteView) {
            view.setOnTouchListener(DropdownTouchListener(view, false))
        }
        resetViewListeners()
        detachRules()
    }

    private var cachedViews: HashMap<Int, View?>? = null

    /**
     * Stores the findViewById result for each id. A null result is stored too, but it is looked up
     * again on the next call, since only a non-null cached view is returned directly.
     */
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view: View? = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }
}
