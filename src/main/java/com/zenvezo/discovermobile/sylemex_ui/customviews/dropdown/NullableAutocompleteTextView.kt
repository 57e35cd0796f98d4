/*
 * A dropdown field built on an auto-complete text view that never filters while typing and opens
 * its list only through showDropDown while dropDownEnabled is set. The attached dropdown touch
 * listener is told when the list shows and hides, and its pass-through flag sets
 * keyListenerSuspended, which onDraw later clears. setAdapter swaps the end compound drawable
 * between the original and a grey copy depending on whether the adapter has items, and
 * updatePlaceholderAppearance draws the none label in grey italics.
 */
package com.zenvezo.discovermobile.sylemex_ui.customviews.dropdown

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.R.attr
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.audio.recorder.item.DropdownSelectListener
import app.dropdown.BaseDropdownAdapter
import app.dropdown.DropdownModel
import app.ui.field.filter.DropdownTouchBinding.DropdownTouchListener as DropDownVisibilityChangeOnTouchListener
import com.zenvezo.discovermobile.sylemex_ui.R
import java.util.Objects

class NullableAutocompleteTextView(context: Context, attributeSet: AttributeSet?): AppCompatAutoCompleteTextView(
    context, attributeSet, attr.autoCompleteTextViewStyle
) {
    /**
     * The [DropDownVisibilityChangeOnTouchListener] that's currently attached to this view.
     */
    var touchListener: DropDownVisibilityChangeOnTouchListener? = null
    var keyListenerSuspended = false
    private var textSelectListener: TextSelectListener? = null
    /**
     * Gate checked by showDropDown; dismissDropDown resets it to false, so callers must set it
     * again before every opening of the list.
     */
    @JvmField var dropDownEnabled = false
    /**
     * End drawable as found at construction; setAdapter shows it again when the adapter has items.
     */
    private var originalEndDrawable: Drawable? = null
    /**
     * Grey SRC_IN copy of the end drawable, shown by setAdapter for an empty adapter; stays null
     * when the drawable has no constant state.
     */
    private var tintedEndDrawable: Drawable? = null
    private var actionModeCallback: ActionMode.Callback = ActionModeCallback()
    init {
        isCursorVisible = false
        // Eliminates auto-completion matching.
        threshold = Int.MAX_VALUE
        // Initializes compound drawables.
        val compoundDrawables = compoundDrawables
        // Index 2 of the compound drawables is the right drawable; without one, both drawable
        // fields stay null and setAdapter leaves the drawables as they are.
        if (compoundDrawables.size >= 2 && compoundDrawables[2] != null) {
            originalEndDrawable = compoundDrawables[2]
            val constantState = originalEndDrawable!!.constantState
            if (constantState != null) {
                tintedEndDrawable = constantState.newDrawable()
                val filter = PorterDuffColorFilter(
                    context.getColor(R.color.light_grey),
                    PorterDuff.Mode.SRC_IN
                )
                tintedEndDrawable?.colorFilter = filter
            }
        }
    }
    /**
     * Suppresses the text selection action mode.
     */
    private inner class ActionModeCallback: ActionMode.Callback {
        override fun onCreateActionMode(
            mode: ActionMode,
            menu: Menu
        ): Boolean {
            // Returning false from creation cancels the action mode, so no text selection toolbar
            // is shown.
            return false
        }
        override fun onPrepareActionMode(
            mode: ActionMode,
            menu: Menu
        ): Boolean {
            return false
        }
        override fun onActionItemClicked(
            mode: ActionMode,
            item: MenuItem
        ): Boolean {
            return false
        }
        override fun onDestroyActionMode(mode: ActionMode) {}
    }
    /**
     * Sets the text color of the view.
     */
    private fun setNonNullValueEditTextAppearance(color: Int) {
        setTextColor(context.getColor(color))
        setTypeface(null, Typeface.NORMAL)
    }
    /**
     * Shows the none label in grey italics and any other value in the given color.
     */
    fun updatePlaceholderAppearance(color: Int) {
        // The check compares display text, so any value whose text equals the none label is also
        // styled as a placeholder.
        val currentValue = text.toString()
        if (currentValue == context.getString(BaseDropdownAdapter.noneLabelRes)) {
            setTextColor(context.getColor(R.color.light_grey))
            setTypeface(null, Typeface.ITALIC)
        } else {
            // color is a color resource id resolved through context.getColor, not an ARGB value.
            setNonNullValueEditTextAppearance(color)
        }
    }
    fun resetTouchState() {
        // Without a touch listener there is no shown flag to clear, so nothing happens.
        if (touchListener != null) {
            touchListener!!.dropdownShown = false
        }
    }
    override fun dismissDropDown() {
        super.dismissDropDown()
        // Clearing the listener's shown flag keeps it in step with the closed list; disabling
        // afterwards makes later showDropDown calls do nothing until dropDownEnabled is set again.
        resetTouchState()
        dropDownEnabled = false
    }
    /**
     * Clears the key listener suspension once drawn with a touch listener
     * that does not pass touches through.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (keyListener != null) {
            keyListener
        }
        if (touchListener == null || touchListener!!.passThrough) return
        if (keyListenerSuspended && keyListener != null) {
            keyListener
            keyListenerSuspended = false
        }
    }
    /**
     * Re-set the adapter as well as the drawable.
     */
    fun setAdapter(crapapter: BaseDropdownAdapter<*, *>?) {
        super.setAdapter(crapapter)
        // A null adapter, or a field that had no end drawable at construction, keeps the current
        // drawables.
        if (crapapter == null || originalEndDrawable == null) return
        // For example, an adapter with three items shows the original drawable, while an adapter
        // with no items shows the grey copy.
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (crapapter.items.isNotEmpty()) originalEndDrawable!! else tintedEndDrawable!!,
            null
        )
    }
    fun setHint(hint: String) {
        // The cast selects the platform setHint(CharSequence) overload instead of calling this
        // method again.
        super.setHint(hint as CharSequence)
    }
    /**
     * Sets the touch listener.
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        // Only a dropdown touch listener is accepted: the cast throws for any other listener type
        // and for null.
        touchListener = l as DropDownVisibilityChangeOnTouchListener
        // A listener that does not pass touches through leaves the key listener flagged as
        // suspended until onDraw clears the flag.
        keyListenerSuspended = !touchListener!!.passThrough
        // Installing the callback here keeps the text selection toolbar from appearing once a
        // touch listener is attached.
        setCustomSelectionActionModeCallback(actionModeCallback)
        super.setOnTouchListener(l)
    }
    /**
     * Polymorphic selection convenience method.
     */
    fun setSelection(dropdownModel: DropdownModel) {
        // Besides setting the text, a set listener is cast to DropdownSelectListener and its owner
        // must be non-null, otherwise requireNonNull throws.
        this.setText(dropdownModel.textValue)
        if (textSelectListener != null) {
            val listener = textSelectListener as DropdownSelectListener
            Objects.requireNonNull(listener.owner)
        }
    }
    /**
     * Sets the listener to callback to when an item in the drop down list is selected.
     */
    fun setTextSelectListener(listener: TextSelectListener?) {
        textSelectListener = listener
    }
    /**
     * Listener for dropdown selections.
     */
    interface TextSelectListener
    /**
     * Do not open the drop-down if it is not enabled.
     */
    override fun showDropDown() {
        if (!dropDownEnabled) return
        super.showDropDown()
        // The touch listener must be attached whenever the dropdown is enabled, since it is
        // dereferenced here to record that the list is shown.
        touchListener!!.dropdownShown = true
    }
}
