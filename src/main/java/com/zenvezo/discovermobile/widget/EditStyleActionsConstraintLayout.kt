/*
 * Inflates a fixed action bar of three image buttons and two text buttons into itself, then lets
 * callers wire clicks and set content through setters. Each setter looks its button up by id on
 * every call rather than keeping a reference, so the ids and button types used here must match
 * edit_style_actions_layout.
 */
package com.zenvezo.discovermobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvezo.discovermobile.R

/**
 * A bar of three image buttons on the left and two text buttons on the right.
 */
class EditStyleActionsConstraintLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Runs in the constructor, before any setter can be called, so every findViewById below finds
     * the inflated buttons.
     */
    init {
        // Layout resource of the action bar
        inflate(context, R.layout.edit_style_actions_layout, this)
    }

    /**
     * Passing null drops the current handler, but Android's setOnClickListener still leaves the
     * button clickable.
     */
    fun setLeftFirstButtonClickListener(listener: OnClickListener?) {
        findViewById<ImageButton>(R.id.left_first_button).setOnClickListener(listener)
    }

    fun setLeftSecondButtonClickListener(listener: OnClickListener?) {
        findViewById<ImageButton>(R.id.left_second_button).setOnClickListener(listener)
    }

    fun setLeftThirdButtonClickListener(listener: OnClickListener?) {
        findViewById<ImageButton>(R.id.left_third_button).setOnClickListener(listener)
    }

    fun setRightFirstButtonClickListener(listener: OnClickListener?) {
        findViewById<Button>(R.id.right_first_button).setOnClickListener(listener)
    }

    fun setRightSecondButtonClickListener(listener: OnClickListener?) {
        findViewById<Button>(R.id.right_second_button).setOnClickListener(listener)
    }

    /**
     * Updates all five buttons in one call; there is no setter here that changes the content of
     * just one.
     */
    fun setButtonContent(
        @DrawableRes leftFirstIcon: Int,
        @DrawableRes leftSecondIcon: Int,
        @DrawableRes leftThirdIcon: Int,
        @StringRes rightFirstText: Int,
        @StringRes rightSecondText: Int
    ) {
        findViewById<ImageButton>(R.id.left_first_button).setImageResource(leftFirstIcon)
        findViewById<ImageButton>(R.id.left_second_button).setImageResource(leftSecondIcon)
        findViewById<ImageButton>(R.id.left_third_button).setImageResource(leftThirdIcon)

        findViewById<Button>(R.id.right_first_button).setText(rightFirstText)
        findViewById<Button>(R.id.right_second_button).setText(rightSecondText)
    }
}
