/*
 * Inflates an action row into itself and drives its left, center, right, copy and undo buttons
 * through setters that find each button by id on every call. The label setters switch the row
 * between one, two and three visible actions by making buttons INVISIBLE, which keeps their space
 * in the layout, while the undo button is toggled with GONE. Nothing here makes a hidden center or
 * right button visible again.
 */
package com.zenvezo.discovermobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvezo.discovermobile.R

/**
 * A row of up to three action buttons plus copy and undo buttons. [setTwoButtonLabels] hides the
 * center button.
 */
class ItemActionsConstraintLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Runs in the constructor, so all buttons exist before any setter is called.
     */
    init {
        // Layout resource of the action row
        inflate(context, R.layout.item_actions_layout, this)
    }

    fun setLeftButtonClickListener(listener: OnClickListener?) {
        findViewById<Button>(R.id.left_button).setOnClickListener(listener)
    }

    fun setRightButtonClickListener(listener: OnClickListener?){
        findViewById<Button>(R.id.right_button).setOnClickListener(listener)
    }

    fun setCopyButtonClickListener(listener: OnClickListener?){
        findViewById<Button>(R.id.copy_button).setOnClickListener(listener)
    }

    fun setCenterButtonClickListener(listener: OnClickListener?) {
        findViewById<Button>(R.id.center_button).setOnClickListener(listener)
    }

    /**
     * The copy button's listener is left in place; only left, center and right are cleared.
     */
    fun clearClickListeners() {
        findViewById<Button>(R.id.left_button).setOnClickListener(null)
        findViewById<Button>(R.id.center_button).setOnClickListener(null)
        findViewById<Button>(R.id.right_button).setOnClickListener(null)
    }

    fun setRightButtonEnabledStatus(enabled: Boolean) {
        findViewById<Button>(R.id.right_button).isEnabled = enabled
    }

    /**
     * true gives VISIBLE and false gives GONE, so a hidden undo button takes no space in the
     * layout.
     */
    fun setUndoButtonVisibility(visible: Boolean) {
        val shouldBeVisible = when (visible) {
            true -> VISIBLE
            false -> GONE
        }
        findViewById<Button>(R.id.undo_button).visibility = shouldBeVisible
    }

    fun setTwoButtonLabels(@StringRes leftLabel: Int, @StringRes rightLabel: Int) {
        findViewById<Button>(R.id.left_button).setText(leftLabel)
        val centerButton = findViewById<Button>(R.id.center_button)
        centerButton.visibility = INVISIBLE
        findViewById<Button>(R.id.right_button).setText(rightLabel)
    }

    fun setLeftButton(@StringRes leftLabel: Int) {
        findViewById<Button>(R.id.left_button).setText(leftLabel)
        val centerButton = findViewById<Button>(R.id.center_button)
        centerButton.visibility = INVISIBLE
        val rightButton = findViewById<Button>(R.id.right_button)
        rightButton.visibility = INVISIBLE
    }

    /**
     * Only sets texts: a center or right button hidden by setTwoButtonLabels or setLeftButton
     * stays hidden.
     */
    fun setThreeButtonLabels(@StringRes leftLabel: Int, @StringRes centerLabel: Int, @StringRes rightLabel: Int) {
        findViewById<Button>(R.id.left_button).setText(leftLabel)
        findViewById<Button>(R.id.center_button).setText(centerLabel)
        findViewById<Button>(R.id.right_button).setText(rightLabel)
    }

    fun setCenterButtonText(@StringRes label: Int) {
        findViewById<Button>(R.id.center_button).setText(label)
    }

    fun setCopyButtonText(@StringRes label: Int) {
        findViewById<Button>(R.id.copy_button).setText(label)
    }

    /**
     * Enables or disables the left, center, right and copy buttons.
     */
    override fun setEnabled(enabled: Boolean) {
        // super.setEnabled is not called, so this layout's own enabled state does not change and
        // the undo button is not touched; a later call also overrides setRightButtonEnabledStatus.
        findViewById<Button>(R.id.left_button).isEnabled = enabled
        findViewById<Button>(R.id.center_button).isEnabled = enabled
        findViewById<Button>(R.id.right_button).isEnabled = enabled
        findViewById<Button>(R.id.copy_button).isEnabled = enabled
    }
}
