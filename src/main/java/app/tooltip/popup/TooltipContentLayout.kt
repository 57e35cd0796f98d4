package app.tooltip.popup

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvezo.discovermobile.tooltip.R

/**
 * The box of a tooltip popup: its text (popup_tv) and a dismiss button (dismiss_button) that stays
 * hidden until TooltipPopupWindow gives it a text.
 */
class TooltipContentLayout(context: Context) : ConstraintLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tooltip_content, this, true)
    }
}
