/*
 * Compass view for the vector method: the dial turns by the negated pitch, and the dip is the
 * absolute truncated pitch. The azimuth flips by a half turn whenever pitch is positive. Readings
 * come from a VectorDipListener that is never reversed.
 */
package app.tool.view.method;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import app.compass.ui.CompassView;
import app.sensor.rotation.RotationSensorListener;
import app.sensor.rotation.VectorDipListener;

public abstract class VectorDipView extends CompassView {
    public abstract MethodDetails getMethodDetails();

    @Override
    public float getRotationDegrees() {
        return -this.getOrientation().pitch;
    }

    @Override
    public int getValueNameTextResId() {
        return this.getMethodDetails().getNameResId();
    }

    @Override
    public int computeDipValue() {
        // The pitch is truncated toward zero first, so pitch -30.7 gives 30.
        return Math.abs((int) this.getOrientation().pitch);
    }

    @Override
    public RotationSensorListener createDipListener(Activity activity) {
        return new VectorDipListener(activity, false);
    }

    @Override
    public float getDeviceAzimuth() {
        int diff = this.getOrientation().pitch > (float) 0 ? 180 : 0;
        // For example, azimuth 270 with pitch 12 gives (270 + 180 + 360) % 360 = 90, and with
        // pitch -12 it stays 270.
        return (this.getAzimuth() + (float) diff + (float) 360) % (float) 360;
    }

    public VectorDipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
