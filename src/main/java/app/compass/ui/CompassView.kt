/*
 * Abstract compass dial that turns heading updates into a whole-degree reading, text and rotate
 * animations, and turns magnetic-field accuracy drops into a calibration screen. startCompass
 * starts the parent's listening and then a new sensor listener with this view as its callback, and
 * stopListening undoes both. Subclasses supply the label and the device azimuth, which, with
 * azimuthOffset, gives value. Text and animations change only when value moves.
 */
package app.compass.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.compass.sensor.CompassSensorListener
import app.compass.sensor.RotationListener
import app.sensor.rotation.Orientation
import app.tool.view.dial.OrientationDialView
import app.tools.fragment.AbstractToolFragment
import app.tools.fragment.Accuracy
import com.zenvezo.discovermobile.structuretools.R
import com.zenvezo.discovermobile.structuretools.calibration.CalibrationActivity
import kotlin.math.abs

abstract class CompassView(context: Context, attributeSet: AttributeSet) :
    OrientationDialView(context, attributeSet), RotationListener {

    fun findView(id: Int): View = findViewById(id)
    abstract fun getValueNameTextResId(): Int
    abstract fun getDeviceAzimuth(): Float

    override fun getLayoutResId() = R.layout.layout_compass

    /**
     * Each read creates a new listener, so startCompass keeps the one it started in
     * sensorListener, and stopListening stops that same instance.
     */
    private val compassListener: CompassSensorListener
        get() = CompassSensorListener(context)

    var azimuth = 0f

    var value = 0
    var azimuthOffset = 0F
    private var sensorListener: CompassSensorListener? = null
    private var calibrationListener: ToolView? = null

    override fun onOrientationChanged(orientation: Orientation) {
        super.onOrientationChanged(orientation)

        val oldValue = value
        // Adds the offset, shifts by 360, wraps and truncates: an azimuth of 350.7 with an offset
        // of 15 gives 725.7 % 360 = 5.7, so 5. The result stays non-negative only while azimuth
        // plus offset is at least -360.
        value = ((getDeviceAzimuth() + azimuthOffset + 360) % 360).toInt()

        // With a threshold of 1, this fires on any change of whole degree, including the wrap from
        // 359 to 0, whose difference is 359.
        if (abs(oldValue - value) >= MIN_DEGREE_VALUE_CHANGED_FOR_ROTATION_CHANGED_ANIMATION) {
            updateDisplay2()
        }
    }

    fun updateDisplay2() {
        (findView(R.id.value_tv) as TextView).text = "$value"

        // Zero-pads to three digits, so 7 shows as 007 followed by the degree sign.
        val formattedValue = String.format("%03d", value)
        (findView(R.id.compass_center_value) as TextView).text =
                "$formattedValue${context.getString(R.string.degrees_sign)}"
    }

    override fun animateRotation(originAzimuth: Float, destinationAzimuth: Float) {

        val compassCenterText = findView(R.id.compass_center_value) as TextView

        var from = originAzimuth
        var to = destinationAzimuth

        // crossing north: unwrap the start angle so the animation takes the short way
        if (abs(destinationAzimuth - originAzimuth).toInt() >= 355) {
            // Only gaps of at least 355 after truncation are unwrapped: 2 to 358 animates from
            // 362, and 358 to 2 animates from -2, each a 4-degree turn.
            if (destinationAzimuth > originAzimuth)
                from += 360
            else
                from = -(360 - from)
        }

        // The center text turns by the positive angles about its own middle, while the dial below
        // turns by the negated ones.
        val compassCenterAnimation = RotateAnimation(
            1 * from, 1 * to,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        )

        compassCenterAnimation.duration = 200
        // Without fillAfter, the view would snap back to its unrotated state when the 200 ms run
        // ends.
        compassCenterAnimation.fillAfter = true
        compassCenterText.startAnimation(compassCenterAnimation)
    }

    // from interface
    override fun onRotationChanged(originAzimuth: Float, destinationAzimuth: Float) {
        // Stores the raw heading but derives value from getDeviceAzimuth, so subclasses decide
        // what is shown; the listener's angles only drive the dial animation.
        azimuth = destinationAzimuth
        val oldValue = value
        value = ((getDeviceAzimuth() + azimuthOffset + 360) % 360).toInt()

        if (abs(oldValue - value) >= MIN_DEGREE_VALUE_CHANGED_FOR_ROTATION_CHANGED_ANIMATION) {
            updateDisplay2()

            val compass = findView(R.id.compass) as ImageView

            var from = originAzimuth
            var to = destinationAzimuth

            // crossing north: unwrap the start angle so the animation takes the short way
            if (abs(destinationAzimuth - originAzimuth).toInt() >= 355) {
                if (destinationAzimuth > originAzimuth)
                    from += 360
                else
                    from = -(360 - from)
            }

            val rotateAnimation = RotateAnimation(
                -1 * from, -1 * to,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f
            )

            rotateAnimation.duration = 200
            rotateAnimation.fillAfter = true

            compass.startAnimation(rotateAnimation)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (findView(R.id.value_name) as TextView).setText(getValueNameTextResId())

        val display =
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()

        // In reverse landscape, the dial image is turned 90 degrees and the datum marker 180.
        if (display.rotation == Surface.ROTATION_270) {
            (findViewById<ImageView>(R.id.compass)).setRotation(90f)
            (findViewById<ImageView>(R.id.compass_datum_point)).setRotation(180f)
        }
        // Shown from the start: readings refresh the text only when the value changes.
        updateDisplay2()
    }

    override fun stopListening() {
        // Clears the calibration callback and stops the sensor listener that startCompass started;
        // both fields are nullable, so this also runs when startCompass never did.
        super.stopListening()
        calibrationListener = null
        sensorListener?.stopListening()
        sensorListener = null
    }

    fun startCompass(activity: Activity, calibrationListener: ToolView) {
        // The parent's listening starts first, then a fresh sensor listener with this view as its
        // RotationListener.
        startListening(activity)

        this.calibrationListener = calibrationListener
        sensorListener = compassListener
        sensorListener?.startListening(this)
    }

    override fun onDipValueChanged(dipValue: Int) {
        // High accuracy returns early, so the calibration screen opens only for lower or unknown
        // statuses.
        if (dipValue == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) // if accuracy is high enough then leave it be
            return
        else if (calibrationListener != null) {
            // The ToolView passed to startCompass must be an AbstractToolFragment, or this cast
            // throws.
            val currentFragment =
                calibrationListener as AbstractToolFragment
            val newAccuracy =
                when (dipValue) {
                    SensorManager.SENSOR_STATUS_UNRELIABLE -> Accuracy.UNRELIABLE
                    SensorManager.SENSOR_STATUS_ACCURACY_LOW -> Accuracy.LOW
                    SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> Accuracy.MEDIUM
                    SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> Accuracy.HIGH
                    else -> Accuracy.UNKNOWN
                }

            // The accuracy is stored on the fragment, so repeated reports of the same status open
            // CalibrationActivity only once, until the status changes.
            if (newAccuracy != currentFragment.accuracy) {
                currentFragment.accuracy = newAccuracy
                val intent = Intent(
                    currentFragment.requireContext(),
                    CalibrationActivity::class.java
                )
                intent.putExtra("COMPASS_ACCURACY", newAccuracy)
                currentFragment.startActivity(intent)
            }
        }
    }

    companion object {
        private val MIN_DEGREE_VALUE_CHANGED_FOR_ROTATION_CHANGED_ANIMATION = 1
    }
}
