/*
 * Binds a switch to a renderable layer's visibility with an inverted reading: a checked switch
 * means the layer is hidden. The listener is attached in bindListeners and cleared in
 * unbindListeners. bindStyle pushes the model's state onto the switch.
 */
package app.lorvinia.style.tabs.point.defaultstyle

import app.lorvinia.style.tabs.layerstyle.ColorPresenter
import app.lorvinia.style.tabs.TabStyleView
import app.map.overlay.BaseLayer
import app.map.overlay.RenderableLayer

/**
 * component for turning layers visible or not
 */
class PointStyleToggle : ColorPresenter(), TabStyleView {

    override fun getView() = presenter as PointDefaultStyleView

    override fun getStyleModel() = super.getStyleModel() as RenderableLayer

    override fun bindListeners() {
        super.bindListeners()
        (getView() as PointDefaultStyleFragment).toggleSwitch().setOnCheckedChangeListener { _, isChecked -> applyChecked(isChecked) }
    }

    override fun unbindListeners() {
        super.unbindListeners()
        (getView() as PointDefaultStyleFragment).toggleSwitch().setOnCheckedChangeListener(null)
    }

    override fun bindStyle(styleModel: BaseLayer) {
        super.bindStyle(styleModel)

        // For example, visible true gives checked false; applyChecked(false) then keeps visible
        // true and leaves the switch enabled.
        val checked = !getStyleModel().visible
        (getView() as PointDefaultStyleFragment).toggleSwitch().isChecked = checked
        applyChecked(checked)
    }

    fun applyChecked(checked: Boolean) {
        val enabled = !checked

        getStyleModel().visible = enabled
        (getView() as PointDefaultStyleFragment).toggleSwitch().isEnabled = enabled
    }

    override fun getSizeStyle(): Int {
        return 1
    }

}
