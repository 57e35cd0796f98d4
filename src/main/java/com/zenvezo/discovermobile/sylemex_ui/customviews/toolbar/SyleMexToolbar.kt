/*
 * Supplies the app toolbar, whose children are inflated from a layout at construction and later
 * looked up by id, so the layout must contain every id used here. Callers can detach long-press
 * handlers from the logo, project name and layer name, and can make the four layer-item icons
 * recompute their tint. A private helper writes to the shared ActionModeLiveData singleton.
 */
package com.zenvezo.discovermobile.sylemex_ui.customviews.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.events.ActionMode
import app.events.ActionModeLiveData
import app.tooltip.Tooltip
import com.zenvezo.discovermobile.sylemex_ui.R
import com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews.CreateLayerItemImageView
import com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews.DeleteLayerItemImageView
import com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews.EditLayerItemImageView
import com.zenvezo.discovermobile.sylemex_ui.customviews.alterlayerimageviews.ViewLayerItemImageView

class SyleMexToolbar(context: Context, attrs: AttributeSet) : Toolbar(context, attrs) {
    /**
     * Never assigned in this class; reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var projectContext : Tooltip
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this)
    }

    // Only sets the action when no action is currently active
    private fun setAction(action: ActionMode) {
        // Checking for null first means a second request made while a mode is active is dropped,
        // not queued.
        if (ActionModeLiveData.INSTANCE.value == null) {
            ActionModeLiveData.INSTANCE.setValue(action)
        }
    }

    /**
     * Passing null drops each listener that was set earlier.
     */
    fun clearLongClickListeners() {
        findViewById<ImageView>(R.id.non_spatial_logo).setOnLongClickListener(null)
        findViewById<AppCompatTextView>(R.id.project_name).setOnLongClickListener(null)
        findViewById<TextView>(R.id.layer_name).setOnLongClickListener(null)
    }

     fun refreshLayerItemImages() {
         findViewById<CreateLayerItemImageView>(R.id.add_layer_item).updateTint()
         findViewById<ViewLayerItemImageView>(R.id.view_item).updateTint()
         findViewById<EditLayerItemImageView>(R.id.edit_item).updateTint()
         findViewById<DeleteLayerItemImageView>(R.id.delete_item).updateTint()
     }

     /** The child view with the given id (what Java callers used the synthetic view cache for). */
     fun findCachedViewById(id: Int): android.view.View? = findViewById(id)
}
