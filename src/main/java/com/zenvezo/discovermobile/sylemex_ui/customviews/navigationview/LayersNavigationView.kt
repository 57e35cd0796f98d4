/*
 * Shows a layer list inside a navigation drawer: construction inflates the drawer layout, gives
 * its recycler view a vertical LinearLayoutManager, and creates the LayerListAdapter that callers
 * reach through layerControlAdapter.
 */
package com.zenvezo.discovermobile.sylemex_ui.customviews.navigationview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layer.ui.layers.LayerListAdapter
import com.zenvezo.discovermobile.sylemex_ui.R
import com.google.android.material.navigation.NavigationView

class LayersNavigationView(context: Context?, attrs: AttributeSet?) : NavigationView(context!!, attrs) {
    /**
     * Assigned in init, so it is ready as soon as the constructor returns.
     */
    lateinit var layerControlAdapter: LayerListAdapter

    init {
        inflate(this.context, R.layout.layout_layers_navigation_view, this)
        val mLayoutManager = LinearLayoutManager(this.context)
        findViewById<RecyclerView>(R.id.layer_list_recycler_view).run {
            layoutManager = mLayoutManager
            layerControlAdapter = LayerListAdapter()
            adapter = layerControlAdapter
        }
    }
}
