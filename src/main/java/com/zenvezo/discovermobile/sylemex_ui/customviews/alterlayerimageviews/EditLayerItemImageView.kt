/*
 * A layer toolbar icon tied to the edit action, clickable only when the selected layer is editable
 * and some item is selected.
 */
package com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews

import android.content.Context
import android.util.AttributeSet
import app.events.ActionMode as ActionMode2
import app.events.LayerSelectionLiveData
import app.events.SelectedItemLiveData
import app.ui.tint.AbstractTintedImageView

class EditLayerItemImageView(context: Context, attrs: AttributeSet) : AbstractTintedImageView(context, attrs) {
    override fun isActiveFor(selectedAction: ActionMode2): Boolean {
        return selectedAction == ActionMode2.EDIT
    }
    override fun canClick(): Boolean {
        val isEditable = LayerSelectionLiveData.INSTANCE.value?.isEditable == true
        // Any non-null selected item counts here; unlike deletion, the item's own flags are not
        // checked.
        val isSelected = SelectedItemLiveData.INSTANCE.value != null
        return isEditable && isSelected
    }
}
