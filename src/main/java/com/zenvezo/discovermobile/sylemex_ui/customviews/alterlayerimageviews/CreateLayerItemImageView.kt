/*
 * A layer toolbar icon that is highlighted for the create action and can be clicked only while the
 * selected layer is editable.
 */
package com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews

import android.content.Context
import android.util.AttributeSet
import app.events.ActionMode as ActionMode2
import app.events.LayerSelectionLiveData
import app.ui.tint.AbstractTintedImageView

class CreateLayerItemImageView(context: Context, attrs: AttributeSet): AbstractTintedImageView(context, attrs) {
    override fun isActiveFor(selectedAction: ActionMode2): Boolean {
        return selectedAction == ActionMode2.CREATE
    }
    override fun canClick(): Boolean {
        // A missing layer selection or a null editable flag both count as not editable.
        val isEditable = LayerSelectionLiveData.INSTANCE.value?.isEditable == true
        return isEditable
    }
}
