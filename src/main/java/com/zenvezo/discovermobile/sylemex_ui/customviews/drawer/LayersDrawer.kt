package com.zenvezo.discovermobile.sylemex_ui.customviews.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zenvezo.discovermobile.sylemex_ui.R
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

class LayersDrawer(context: Context?, attrs: AttributeSet?): DrawerLayout(context!!, attrs) {
    private var layersNavView: NavigationView? = null
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (layersNavView == null) {
            layersNavView = findViewById(R.id.layers_nav_view)
        }
        if (layersNavView?.visibility == View.GONE) return false
        val isDrawerOpen = isDrawerOpen(Gravity.START)
        // While the drawer is open, a touch to the right of the nav view's width lands on the
        // scrim and is never intercepted.
        val isTouchedOnScrim = isDrawerOpen && ev.rawX > layersNavView!!.width
        if (!isTouchedOnScrim) {
            val toolbar = findViewById<Toolbar>(R.id.ns_toolbar)
            val toolbarHeight = toolbar.height
            val toolbarLocation = IntArray(2)
            toolbar.getLocationOnScreen(toolbarLocation)
            // The vertical position is taken relative to the toolbar's top edge on screen. The
            // toolbar height doubles as the left bound, so the top-left square of that size still
            // goes to the drawer.
            val isTouchedOnToolbar = ev.rawY - toolbarLocation[1] < toolbarHeight && ev.rawX > toolbarHeight
            // Leaves touches on the toolbar to the toolbar.
            if (!isTouchedOnToolbar) {
                try {
                    return super.onInterceptTouchEvent(ev)
                } catch (ignored: NullPointerException) {
                    return true
                }
            }
        }
        // Prevents scrim from handling touch events.
        return false
    }
}
