/*
 * Shows a calibration animation and the live compass accuracy, and ends with a vibration and a
 * dialog once the sensor reports high accuracy. A CompassSensorListener created in onStart calls
 * onDipValueChanged with accuracy codes, which are mapped to Accuracy and then to a status string.
 * onStop unregisters that listener and drops it, so each start builds a fresh one. The first
 * status comes from the COMPASS_ACCURACY intent extra, and the close button returns
 * RESULT_CANCELED.
 */
package com.zenvezo.discovermobile.structuretools.calibration

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.zenvezo.discovermobile.structuretools.R
import dagger.android.support.DaggerAppCompatActivity
import app.tools.calibration.CalibrationCancelListener
import app.compass.sensor.CompassSensorListener
import app.compass.sensor.RotationListener
import app.tools.fragment.Accuracy

class CalibrationActivity : DaggerAppCompatActivity(), RotationListener {

    /**
     * Non-null only between onStart and onStop.
     */
    private var compassSensorListener: CompassSensorListener? = null
    private val calibration_gif: android.webkit.WebView get() = findViewById(R.id.calibration_gif)
    private val ic_close_calibration_activity: View get() = findViewById(R.id.ic_close_calibration_activity)
    private val calibration_status_value: android.widget.TextView get() = findViewById(R.id.calibration_status_value)

    companion object {
        // The result set when the user leaves through the close icon.
        const val defaultResultCode = Activity.RESULT_CANCELED
    }

    override fun onRotationChanged(orientationAzimuth: Float, orientationPitch: Float) {
        // override required but unused for this Activity lifecycle
    }

    /**
     * UNKNOWN, like any unmatched value, shows the unreliable text.
     */
    private fun getCompassStatusString(compassAccuracy: Accuracy): Int {
        return when (compassAccuracy) {
            Accuracy.UNRELIABLE -> R.string.compass_status_unreliable
            Accuracy.LOW -> R.string.compass_status_low
            Accuracy.MEDIUM -> R.string.compass_status_medium
            Accuracy.HIGH -> R.string.compass_status_high
            else -> R.string.compass_status_unreliable
        }
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setContentView(R.layout.activity_calibration)

        // Load calibration GIF
        calibration_gif
            .loadUrl("file:///android_asset/gifs/calibration_gif_html.html")
    }

    override fun onPause() {
        super.onPause()
        ic_close_calibration_activity.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()

        ic_close_calibration_activity.setOnClickListener(View.OnClickListener {
            setResult(defaultResultCode, Intent())
            finish()
        })
    }

    override fun onStart() {
        super.onStart()
        val sensorListener = CompassSensorListener(this)
        compassSensorListener = sensorListener
        sensorListener.startListening(this)

        // Set initial compass status
        val extra = intent.getSerializableExtra("COMPASS_ACCURACY")
        if (extra is Accuracy) {
            val statusId = getCompassStatusString(extra)
            calibration_status_value.text = resources.getString(statusId)
        }
    }

    override fun onStop() {
        super.onStop()
        // Inside run, this is the sensor listener itself: it is removed from its sensorManager and
        // its callback field is cleared.
        compassSensorListener?.run {
            sensorManager.unregisterListener(this)
            listener = null
        }
        compassSensorListener = null
    }

    override fun onDipValueChanged(accuracy: Int) {
        // Map the sensor accuracy status to a compass accuracy
        val compassAccuracy = when (accuracy) {
            0 -> Accuracy.UNRELIABLE
            1 -> Accuracy.LOW
            2 -> Accuracy.MEDIUM
            3 -> Accuracy.HIGH
            else -> Accuracy.UNKNOWN
        }
        val statusId = getCompassStatusString(compassAccuracy)

        calibration_status_value.text = resources.getString(statusId)

        // Each HIGH report vibrates and opens another dialog.
        if (compassAccuracy == Accuracy.HIGH) {
            val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            // Vibrate for 500 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v!!.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v!!.vibrate(500)
            }

            // Tell user that compass is calibrated
            val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.calibration)
                .setMessage(R.string.calibrated_successfully)
                .setPositiveButton(R.string.button_ok_label, CalibrationCancelListener(this))
                .show()
            // Touches outside do not dismiss the dialog, so it closes through its OK button and
            // CalibrationCancelListener.
            dialog.setCanceledOnTouchOutside(false)
        }
    }
}
