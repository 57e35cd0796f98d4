/*
 * Picks the two axis arguments that OrientationTask passes to SensorManager.remapCoordinateSystem,
 * each chosen from the display's current rotation of 0 to 3. getDisplayRotation supplies the first
 * axis and getAccuracyThreshold the second, and each one reads the rotation again on its own call.
 * Any rotation outside 0 to 3 falls back to the values used for 0.
 */
package app.sensor.rotation;

import android.app.Activity;

public final class DisplayDipListener extends RotationSensorListener {
    // Coordinate axis to remap to, depending on the current display rotation.
    @Override
    public int getDisplayRotation() {
        int rotation;
        switch(this.getWindowManager().getDefaultDisplay().getRotation()) {
            case 0:
            default:
                rotation = 1;
                break;
            case 1:
                rotation = 3;
                break;
            case 2:
                rotation = 129;
                break;
            case 3:
                rotation = 131;
        }

        return rotation;
    }

    /**
     * Supplies the second axis argument, paired with getDisplayRotation for the same rotation; for
     * example, rotation 1 gives 3 first and 129 second.
     */
    @Override
    public int getAccuracyThreshold() {
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int accuracyThreshold;
        switch(rotation) {
            case 0:
            default:
                accuracyThreshold = 3;
                break;
            case 1:
                accuracyThreshold = 129;
                break;
            case 2:
                accuracyThreshold = 131;
                break;
            case 3:
                accuracyThreshold = 1;
        }

        return accuracyThreshold;
    }

    public DisplayDipListener(Activity activity) {
        super(activity);
    }
}
