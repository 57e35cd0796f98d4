/*
 * Tracks how much of the window the soft keyboard covers and turns it into bottom padding for a
 * data entry fragment's view. The popup has zero width and full height, and its soft input mode
 * lets it resize with the keyboard. On each global layout pass, the content view's height minus
 * the popup's visible frame bottom goes to updatePadding. updatePadding acts only when listener is
 * set, and listener must be an ItemDataEntryFragment, because the method reads that fragment's
 * cached action buttons view and its inflated view.
 */
package app.dataentry.common

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.zenvezo.discovermobile.sylemex_ui.R
import com.zenvezo.discovermobile.sylemex_ui.customviews.itemactions.ItemActionsConstraintLayout
import com.zenvezo.discovermobile.sylemex_ui.fragments.dataentry.ItemDataEntryFragment
import androidx.fragment.app.FragmentActivity

/**
 * Zero-width, full-height popup that follows the soft keyboard, so that the bottom padding of the
 * data entry view can be adjusted to it.
 */
class DataEntryPopupWindow(val activity: FragmentActivity) : PopupWindow(activity) {
    val popupView: View = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.popupwindow, null, false)
    val rootView: View = activity.findViewById<View>(android.R.id.content)
    var listener: DataEntryMarker? = null

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT

        popupView.viewTreeObserver?.addOnGlobalLayoutListener {
            // The keyboard covers what the popup's visible frame lacks of the content view
            val visibleFrame = Rect()
            popupView.getWindowVisibleDisplayFrame(visibleFrame)
            updatePadding(rootView.height - visibleFrame.bottom, activity.resources.configuration.orientation)
        }
    }

    fun updatePadding(height: Int, orientation: Int) {
        (listener as ItemDataEntryFragment?)?.apply {
            // A height of 0 clears the padding; otherwise the action buttons' height is
            // subtracted, e.g. height 900 and buttons 150 give padding 750.
            val padding = if (height == 0)
                0
            else {
                val actionsView = findCachedViewById(R.id.action_buttons) as ItemActionsConstraintLayout
                height - actionsView.getHeight()
            }

            // Only the bottom padding changes; the other three sides keep their current values.
            this.inflatedView.apply { setPadding(paddingLeft, paddingTop, paddingRight, padding) }
        }
    }

}
