/*
 * Turns a tab on or off by setting its clickability and colouring its label either primary or
 * disabled, with the colour applied on the main thread.
 */
package app.lorvinia.style.tabs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvezo.discovermobile.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TabHighlighter {
    suspend fun setTabHighlighted(context: Context?, tabLayout: TabLayout, tabPosition: Int, hasStyle: Boolean) {
        // Enable or disable interaction with the tab
        val tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
        // The ?. skips the call when no child exists at that position.
        tabViewGroup.getChildAt(tabPosition)?.isClickable = hasStyle

        val tab = tabLayout.getTabAt(tabPosition) ?: return
        // Without a custom view, the child at index 1 of the default tab view is taken as the
        // label.
        val tabTextView: View = tab.customView ?: (tab.view as LinearLayout).getChildAt(1)
        if (tabTextView is TextView) {
            // With a null context the colour is left unchanged, although clickability has already
            // been applied.
            context?.let {
                val colorRes: Int = if (hasStyle) {
                    R.color.primary_text_color
                } else {
                    R.color.disabled_text_color
                }
                withContext(Dispatchers.Main) {
                    tabTextView.setTextColor(ContextCompat.getColor(it, colorRes))
                }
            }
        }
    }
}
