/*
 * A layer toolbar icon tied to the delete action, clickable only when the selected layer is
 * editable and the selected item's layer item allows deletion.
 */
package com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews

import android.content.Context
import android.util.AttributeSet
import app.events.ActionMode as ActionMode2
import app.events.LayerSelectionLiveData
import app.events.SelectedItemLiveData
import app.ui.tint.AbstractTintedImageView

class DeleteLayerItemImageView(context: Context, attrs: AttributeSet): AbstractTintedImageView(context, attrs) {
    override fun isActiveFor(selectedAction: ActionMode2): Boolean {
        return selectedAction == ActionMode2.DELETE
    }
    override fun canClick(): Boolean {
        val isEditable = LayerSelectionLiveData.INSTANCE.value?.isEditable == true
        val item = SelectedItemLiveData.INSTANCE.value
        // No selected item, no layer item or a null flag all yield false, so the icon stays
        // unclickable.
        val isDeletable = item?.layerItem?.canBeDeleted == true
        return isEditable && isDeletable
    }
}
