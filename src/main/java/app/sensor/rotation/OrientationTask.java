/*
 * Turns one rotation-vector SensorEvent into an Orientation off the main thread, then hands it to
 * the listener's OrientationListener. doInBackground builds a rotation matrix, remaps it with the
 * two axes the RotationSensorListener supplies, and reads angles from the result. onPostExecute
 * runs on the main thread and delivers the value unless the task was cancelled.
 */
package app.sensor.rotation;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.AsyncTask;

public final class OrientationTask extends AsyncTask<
        SensorEvent,
        Void,
        Orientation
        > {
    public final RotationSensorListener listener;

    public OrientationTask(RotationSensorListener dipListener) {
        super();
        this.listener = dipListener;
    }

    @Override
    public Orientation doInBackground(SensorEvent...
                                                 params) {
        float[] rotationMatrix = new float[9];
        Orientation result;
        // At least one event must be passed, and only the first is read; a null first event yields
        // a null result, which onPostExecute drops.
        if (params[0] != null) {
            SensorEvent event = params[0];
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            float[] adjustedRotationMatrix = new float[9];

            RotationSensorListener sensorListener = this.listener;
            int displayRotation = sensorListener.getDisplayRotation();
            SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    displayRotation,
                    sensorListener.getAccuracyThreshold(),
                    adjustedRotationMatrix);
            float[] orientation = new float[3];
            // getOrientation fills azimuth, pitch and roll in radians. Index 0 is not used, index
            // 1 becomes Orientation.pitch and index 2 becomes Orientation.roll.
            SensorManager.getOrientation(adjustedRotationMatrix, orientation);
            // Radians to degrees, with the sign inverted.
            float azimuth = (float) ((double) orientation[1] * -57.29577951308232);
            // For example, 0.5 rad becomes about -28.6 degrees.
            float pitch = (float) ((double) orientation[2] * -57.29577951308232);
            result = new Orientation(azimuth, pitch);
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void onPostExecute(Orientation result) {
        // stopListening cancels the read task, so a result that arrives late is dropped here; the
        // null check below covers a target that was never set or has been cleared.
        if (result != null && !this.isCancelled()) {
            OrientationListener orientationListener = this.listener.getListener();
            if (orientationListener != null) {
                orientationListener.onOrientationChanged(result);
            }
        }

    }
}
