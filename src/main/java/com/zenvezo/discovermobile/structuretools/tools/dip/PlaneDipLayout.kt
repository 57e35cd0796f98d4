package com.zenvezo.discovermobile.structuretools.tools.dip

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.tool.view.dial.DipDialView as DipLayout
import app.sensor.rotation.DisplayDipListener
import app.sensor.rotation.RotationSensorListener
import com.zenvezo.discovermobile.structuretools.R
import kotlin.math.abs

/**
 * A DipLayout that measures the dip of a plane. The dip value is shown as a drawing of a plane.
 */
class PlaneDipLayout(context: Context, attributeSet: AttributeSet) : DipLayout(context, attributeSet) {

    override fun getLayoutResId(): Int = R.layout.layout_dip_plane
    override fun getDipValueTextView(): TextView = findViewById(R.id.dip_tool_value)
    /**
     * Rotation and arrow share one ImageView, so the rotation and the drawable swap both act on
     * it.
     */
    override fun getDipRotationView(): ImageView = findViewById(R.id.dip_orientation_plane)
    override fun getDipArrowView(): ImageView = findViewById(R.id.dip_orientation_plane)

    /**
     * The dip is the complement of the absolute tilt.
     */
    override fun computeDipValue(): Int {
        // abs makes both signs equal and toInt truncates the dip, so 30.9 and -30.9 both give 59.
        // A tilt of 0 gives 90, and a tilt of 90 gives 0.
        val tilt = abs(orientation.pitch)
        val dip = (90 - tilt).toInt()
        return dip
    }

    override fun getFlatDipImageResId(): Int {
        return R.drawable.ic_dip_x
    }

    override fun getRotatedDipImageResId(): Int {
        return R.drawable.ic_dip_t
    }

    override fun getRotationDegrees(): Float {
        // Rotation follows azimuth here, whereas the lineation layout rotates by tilt.
        return orientation.roll
    }

    override fun createDipListener(activity: Activity): RotationSensorListener {
        return DisplayDipListener(activity)
    }
}
