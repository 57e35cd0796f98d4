package com.zenvezo.discovermobile.sylemex_ui.customviews.itemactions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvezo.discovermobile.sylemex_ui.R

/**
 * Custom view for the Item Actions Layout. The view can be used as a regular layout, though it has some convenience
 * methods for allowing runtime renderings as needed.
 *
 * @property context Context This will need to be passed in if the view is created dynamically
 * @property attrs AttributeSet
 */
class ItemActionsConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    init {
        // Inflating with this as root attaches the layout's children here, so every findViewById
        // below relies on this layout providing those button ids.
        View.inflate(context, R.layout.item_actions_layout, this)
    }

    /**
     * Only the four buttons are toggled; super is not called, so the layout's own enabled state
     * stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.left_button).isEnabled = enabled
        findViewById<Button>(R.id.center_button).isEnabled = enabled
        findViewById<Button>(R.id.right_button).isEnabled = enabled
        findViewById<Button>(R.id.copy_button).isEnabled = enabled
    }

    @Suppress("unused")
    /**
     * Sets the text of the left button given a resource id and hides the center and right buttons
     *
     * @param stringId The id of the string in R.string
     * @return Unit
     */
    fun setLeftButton(@StringRes stringId: Int) {
        findViewById<Button>(R.id.left_button).setText(stringId)
        // INVISIBLE keeps the hidden buttons' space in the layout, so constraints that refer to
        // them still resolve. The copy button is left as it is.
        findViewById<Button>(R.id.center_button).visibility = View.INVISIBLE
        findViewById<Button>(R.id.right_button).visibility = View.INVISIBLE
    }

    @Suppress("unused")
    /**
     * Sets the values of the Left Button's OnClickListener
     *
     * @param listener onClickListener specified for the Button
     * @return Unit
     */
    fun setLeftButtonClickListener(listener: OnClickListener) {
        // Replaces any listener set on the left button before.
        findViewById<Button>(R.id.left_button).setOnClickListener(listener)
    }

    @Suppress("unused")
    /**
     * Sets the values of the Right Button's OnClickListener
     *
     * @param listener onClickListener specified for the Button
     * @return Unit
     */
    fun setRightButtonClickListener(listener: OnClickListener) {
        findViewById<Button>(R.id.right_button).setOnClickListener(listener)
    }
}
