/*
 * Compass view for the display-based method: the dial turns with roll, and the dip is 90 minus the
 * absolute pitch. The azimuth is offset by the roll, a half turn and a method difference that the
 * subclass supplies. Sensor readings come from a DisplayDipListener.
 */
package app.tool.view.method;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import app.compass.ui.CompassView;
import app.sensor.rotation.DisplayDipListener;
import app.sensor.rotation.RotationSensorListener;

public abstract class DisplayDipView extends CompassView {
    public abstract int getMethodDiffValue();

    public abstract MethodDetails getMethodDetails();

    @Override
    public float getRotationDegrees() {
        return this.getOrientation().roll;
    }

    @Override
    public int getValueNameTextResId() {
        return this.getMethodDetails().getNameResId();
    }

    @Override
    public int computeDipValue() {
        // The dip itself is truncated, as the other angles are. For example, pitch -30.7 gives 59.
        return (int) (90 - Math.abs(this.getOrientation().pitch));
    }

    @Override
    public RotationSensorListener createDipListener(Activity activity) {
        return new DisplayDipListener(activity);
    }

    @Override
    public float getDeviceAzimuth() {
        int diff = (int) this.getOrientation().roll + 180;
        // For example, azimuth 10, roll 45.8 and difference 0 give (10 + 225 + 0 + 360) % 360 =
        // 235. Java's % keeps the sign of its left side, so the added 360 covers only sums down to
        // -360.
        return (this.getAzimuth() + (float) diff + (float) this.getMethodDiffValue() + (float) 360) % (float) 360;
    }

    public DisplayDipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
