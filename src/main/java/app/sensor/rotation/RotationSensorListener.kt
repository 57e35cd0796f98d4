/*
 * Turns rotation-vector sensor events into orientation work. Each event that arrives while a
 * listener is set and accuracy is not unreliable starts a new OrientationTask; subclasses supply
 * the accuracy threshold and display rotation.
 */
package app.sensor.rotation

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.WindowManager

abstract class RotationSensorListener(activity: Activity) : SensorEventListener {
    val windowManager: WindowManager = activity.window.windowManager
    val sensorManager = activity.getSystemService("sensor") as SensorManager
    var readTask: OrientationTask? = null
    // 11: Sensor.TYPE_ROTATION_VECTOR
    val rotationSensor = sensorManager.getDefaultSensor(11)
    var listener: OrientationListener? = null
    var accuracy = 0

    abstract val accuracyThreshold: Int

    abstract val displayRotation: Int

    /**
     * Caches the latest accuracy, so onSensorChanged can drop readings while it is unreliable.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (this.accuracy != accuracy) {
            this.accuracy = accuracy
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (listener == null) {
            return
        }
        // 0: SensorManager.SENSOR_STATUS_UNRELIABLE
        if (accuracy == 0) {
            return
        }
        // A new task is built for every matching event, and it replaces any earlier readTask
        // reference.
        if (event.sensor == rotationSensor && event.values != null) {
            readTask = OrientationTask(this)
            readTask?.execute(event)
        }
    }
}
