/*
 * A navigation drawer that inflates its layer-control layout into itself on creation; while
 * visibilityLocked is true, every setVisibility call is ignored, so the drawer keeps its current
 * visibility.
 */
package com.zenvezo.discovermobile.widget.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.navigation.NavigationView
import com.zenvezo.discovermobile.R

class LayerControlDrawer(context: Context?, attributeSet: AttributeSet?) : NavigationView(context!!, attributeSet) {
    var visibilityLocked: Boolean = false

    init {
        View.inflate(context, R.layout.layout_layer_control_drawer, this)
    }

    override fun setVisibility(v: Int) {
        if (visibilityLocked) {
            return
        }
        super.setVisibility(v)
    }
}
