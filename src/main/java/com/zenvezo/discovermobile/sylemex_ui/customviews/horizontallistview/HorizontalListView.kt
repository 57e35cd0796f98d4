/*
 * A horizontal row that shows one layer item view per string and sets its own width to the total
 * width of those views.
 */
package com.zenvezo.discovermobile.sylemex_ui.customviews.horizontallistview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.layer.LayerItemView
import com.zenvezo.discovermobile.sylemex_ui.R

class HorizontalListView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_horizontal_list_view, this)
    }

    fun setValues(values: List<String>) {
        // This also removes the children inflated in init.
        removeAllViews()
        var totalWidth = 0
        values.forEach {
            val view = LayerItemView(context)
            view.setText(it)
            addView(view)
            totalWidth += view.computedWidth
        }
        val layoutParams = layoutParams
        // The width is the sum of each item's computedWidth, for example 40, 60 and 50 give 150;
        // the view must already have layout params.
        layoutParams.width = totalWidth
        setLayoutParams(layoutParams)
        requestLayout()
    }
}
