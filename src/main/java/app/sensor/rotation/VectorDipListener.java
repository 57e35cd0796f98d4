package app.sensor.rotation;

import android.app.Activity;

public final class VectorDipListener extends RotationSensorListener {
    public final boolean reversed;

    @Override
    public int getDisplayRotation() {
        // The value passed as the first remap axis argument; VectorDipView always builds this
        // listener with reversed false, so it gets 3.
        return this.reversed ? 131 : 3;
    }

    @Override
    public int getAccuracyThreshold() {
        // The second axis argument is fixed, whatever the display rotation.
        return 2;
    }

    public VectorDipListener(Activity activity, boolean reversed) {
        super(activity);
        this.reversed = reversed;
    }
}
