package com.zenvezo.discovermobile.structuretools.tools.dip

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.tool.view.dial.DipDialView as DipLayout
import app.sensor.rotation.RotationSensorListener
import app.sensor.rotation.VectorDipListener
import com.zenvezo.discovermobile.structuretools.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.min

/**
 * A DipLayout that measures the dip of a lineation. The arrow rotates with the tilt and points
 * right or left depending on the sign of the tilt.
 */
class LineationDipLayout(context: Context, attributeSet: AttributeSet) : DipLayout(context, attributeSet) {

    override fun getLayoutResId(): Int = R.layout.layout_dip_lineation
    override fun getDipValueTextView(): TextView = findViewById(R.id.dip_tool_value)
    override fun getDipRotationView(): ImageView = findViewById(R.id.dip_support_circle_plane)
    override fun getDipArrowView(): ImageView = findViewById(R.id.dip_orientation_plane)

    override fun createDipListener(activity: Activity): RotationSensorListener {
        return VectorDipListener(activity, false)
    }

    override fun getFlatDipImageResId(): Int {
        return R.drawable.ic_dip_double_arrow
    }

    override fun getRotatedDipImageResId(): Int {
        // A tilt of exactly zero falls to the left arrow, as does any negative tilt.
        return if (orientation.pitch > 0f)
            R.drawable.ic_dip_single_arrow_right
        else
            R.drawable.ic_dip_single_arrow_left
    }

    /**
     * The rotation is the tilt itself; the sign is shown by the choice of drawable.
     */
    override fun getRotationDegrees(): Float {
        return orientation.pitch
    }

    /**
     * Rounds half away from zero, caps at 90 and returns the magnitude. For example, 45.5 gives
     * 46, -2.5 gives 3 and 92.3 gives 90. The cap is applied before abs, so only positive values
     * are limited by it.
     */
    override fun computeDipValue(): Int {
        // Round the decimal value of dip in degrees to nearest whole integer
        val dipValue = BigDecimal(orientation.pitch.toDouble()).setScale(0, RoundingMode.HALF_UP)

        // Cap at 90 degrees and report the magnitude
        return abs(min(dipValue.toDouble(), 90.0).toFloat().toInt())
    }
}
