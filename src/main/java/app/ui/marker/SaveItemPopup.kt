/*
 * A popup for the save marker layout that asks for the soft keyboard and resizes around it. On
 * each global layout pass it reads the visible window frame and takes the keyboard height as the
 * root view's height minus the visible height. It then pads the bottom of the listener fragment's
 * view so that content sits above the keyboard. When set, listener must be a PicklistFragment, or
 * the padding update throws.
 */
package app.ui.marker

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import app.dataentry.base.PicklistFragment
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.widget.ItemActionsConstraintLayout
import androidx.fragment.app.FragmentActivity

class SaveItemPopup(private val activity: FragmentActivity) : PopupWindow(activity) {

    var listener: ItemMarker? = null
    private val popupView: View
    private val anchorView: View = activity.findViewById(android.R.id.content)

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = inflater.inflate(R.layout.popup_save_marker, null, false)
        setContentView(popupView)
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT

        // The listener is never removed, so it runs on every layout pass, including those that the
        // padding change itself triggers.
        popupView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                popupView.getWindowVisibleDisplayFrame(rect)
                // Example: a root height of 2000 with a visible frame from 0 to 1200 gives 800.
                val keyboardHeight = anchorView.rootView.height - (rect.bottom - rect.top)
                updatePadding(keyboardHeight, rect.bottom)
            }
        })
    }

    fun updatePadding(keyboardHeight: Int, bottomMargin: Int) {
        listener?.let { listener ->
            val fragment = listener as PicklistFragment
            // The save bar's height is subtracted, so with 800 and a bar of 120 the padding is
            // 680; a zero height resets it to 0. requireView throws if the fragment has no view.
            val padding = if (keyboardHeight != 0) (keyboardHeight - fragment.requireView().findViewById<ItemActionsConstraintLayout>(R.id.save_item).height) else 0
            fragment.inflatedView.setPadding(
                fragment.inflatedView.paddingLeft,
                fragment.inflatedView.paddingTop,
                fragment.inflatedView.paddingRight,
                padding)
        }
    }

}
