/*
 * Fuses accelerometer and magnetic-field readings into a compass heading for a RotationListener.
 * Each sensor's readings are smoothed into their own stored array. Once both arrays exist, every
 * fifteenth event turns them into a rotation matrix and orientation angles, and the heading goes
 * out in whole degrees with the previous one. Magnetic-field accuracy changes are forwarded
 * separately, and stopListening unregisters and drops the listener.
 */
package app.compass.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.util.text.TextUtils2
import java.math.BigDecimal
import java.math.RoundingMode

class CompassSensorListener(context: Context) : SensorEventListener {
    val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    var listener: RotationListener?  = null

    private var azimuthDegrees = 0f
    private var sampleCount = 0

    private var accelerometerValues: FloatArray? = null
    private var geomagneticValues: FloatArray? = null

    private var lastAzimuth = 0f

    private val rotationSum = FloatArray(16) // length of rotation matrix

    /**
     * The first reading for a sensor is returned as is and becomes the stored array. Later
     * readings update that stored array in place, element by element, through scaleOffsetFloat
     * with 0.03 and the previous value, so the field keeps the same array.
     */
    private fun lowPassFilter(input: FloatArray, output: FloatArray?): FloatArray {
        if (output == null)
            return input

        val originalOffset = 0
        val length = input.size

        for (i in originalOffset until originalOffset + length) {
            output[i] =
                TextUtils2.scaleOffsetFloat(input[i], output[i], 0.03f, output[i])
        }

        return output
    }

    fun startListening(onChangeListener: RotationListener) {
        listener = onChangeListener
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
    }

    fun stopListening() {
        sensorManager.unregisterListener(this)
        listener = null
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (sensor.type != Sensor.TYPE_MAGNETIC_FIELD) return
        listener?.onDipValueChanged(accuracy)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            // The clone keeps the stored array separate from the event's own values array, since
            // the first reading is stored directly.
            Sensor.TYPE_ACCELEROMETER -> accelerometerValues = lowPassFilter(event!!.values.clone(), accelerometerValues)
            Sensor.TYPE_MAGNETIC_FIELD -> geomagneticValues = lowPassFilter(event!!.values.clone(), geomagneticValues)
            else -> return
        }

        val aVals = accelerometerValues
        val mVals = geomagneticValues

        if (aVals != null && mVals != null) {
            // Events are counted only once both sensors have reported; a heading is computed on
            // every fifteenth one.
            sampleCount++

            if (sampleCount >= 15) {
                val r = FloatArray(16);
                val values = FloatArray(3);

                // calculate rotation matrix
                SensorManager.getRotationMatrix(r, null, aVals, mVals)

                for (i in 0..15)
                    rotationSum[i] += r[i] / 15

                // getOrientation yields radians: index 0 is azimuth and index 2 is roll.
                SensorManager.getOrientation(rotationSum, values)

                sampleCount = 0
                for (i in rotationSum.indices)
                    rotationSum[i] = 0f

                // When roll exceeds 90 degrees either way, 180 is added: an azimuth of -30 with a
                // roll of 120 becomes 150.
                val adjust = if (Math.abs(Math.toDegrees(values[2].toDouble()).toFloat()) > 90) 180 else 0
                azimuthDegrees = Math.toDegrees(values[0].toDouble()).toFloat() + adjust

                // do things after getting the data
                if (listener != null) {
                    // Both angles are shifted by 360, wrapped, rounded half up and wrapped again,
                    // so 359.6 becomes 0 and -30.4 becomes 330.
                    listener!!.onRotationChanged(
                        (BigDecimal((lastAzimuth + 360) % 360.toDouble()).setScale(0, RoundingMode.HALF_UP).toFloat()) % 360,
                        (BigDecimal((azimuthDegrees + 360) % 360.toDouble()).setScale(0, RoundingMode.HALF_UP)
                            .toFloat() % 360)
                    )
                }

                lastAzimuth = azimuthDegrees
            }
        }
    }
}
