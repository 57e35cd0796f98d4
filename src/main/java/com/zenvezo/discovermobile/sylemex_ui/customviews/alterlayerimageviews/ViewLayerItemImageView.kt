/*
 * A layer toolbar icon tied to the view action; it can be clicked whenever an item is selected.
 */
package com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews

import android.content.Context
import android.util.AttributeSet
import app.events.ActionMode as ActionMode2
import app.events.SelectedItemLiveData
import app.ui.tint.AbstractTintedImageView

class ViewLayerItemImageView(context: Context, attrs: AttributeSet): AbstractTintedImageView(context, attrs) {
    override fun isActiveFor(selectedAction: ActionMode2): Boolean {
        return selectedAction == ActionMode2.VIEW
    }
    override fun canClick(): Boolean {
        // Layer editability is not checked, so viewing stays available on layers that cannot be
        // edited.
        val isSelected = SelectedItemLiveData.INSTANCE.value != null
        return isSelected
    }
}
