package app.discover.mobile.panel.compass.layout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.compass.sensor.CompassSensorListener
import app.tool.view.method.VectorDipView
import app.ui.compass.layout.CompassPanelListener
import com.zenvezo.discovermobile.R

/**
 * Compass of the map's compass panel. It reads the heading like the structure tools' lineation
 * compass and adds two corrections set by the panel: the magnetic declination and the offset of
 * the screen orientation the panel is turned to.
 */
abstract class CompassLayout(context: Context, attributeSet: AttributeSet) :
    VectorDipView(context, attributeSet) {

    /**
     * Which side the device was last turned to, kept by the panel to pick the layout rotation near
     * 0 degrees.
     */
    var turnedClockwise = false

    /**
     * Degrees added to the heading for the current screen orientation: 0, -90 or 90.
     */
    var orientationOffset = 0

    /**
     * Magnetic declination in degrees added to every heading; 0 shows magnetic north.
     */
    var declination: Float
        get() = azimuthOffset
        set(value) {
            azimuthOffset = value
        }

    private var panelListener: CompassPanelListener? = null
    private var headingListener: CompassSensorListener? = null

    override fun getDeviceAzimuth(): Float {
        return (super.getDeviceAzimuth() + orientationOffset + 360) % 360
    }

    /**
     * Starts the tilt and heading sensors for the given panel. A layout bound before stops its
     * earlier sensors first, so binding on every resume registers them once.
     */
    fun bind(activity: Activity, listener: CompassPanelListener) {
        stopListening()
        panelListener = listener
        startListening(activity)
        val sensorListener = CompassSensorListener(activity)
        headingListener = sensorListener
        sensorListener.startListening(this)
    }

    override fun stopListening() {
        super.stopListening()
        headingListener?.stopListening()
        headingListener = null
        panelListener = null
    }

    override fun onDetachedFromWindow() {
        stopListening()
        super.onDetachedFromWindow()
    }

    /**
     * The panel offers no calibration screen, so accuracy reports change nothing here.
     */
    override fun onDipValueChanged(dipValue: Int) {
    }

    /**
     * Turns the compass rose from one heading to another, the same way a heading change does,
     * without changing the stored heading.
     */
    fun animateAzimuth(fromAzimuth: Float, toAzimuth: Float) {
        val animation = RotateAnimation(
            -fromAzimuth, -toAzimuth,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        )
        animation.duration = 200
        animation.fillAfter = true
        findViewById<ImageView>(R.id.compass).startAnimation(animation)
    }
}
