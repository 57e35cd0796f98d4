/*
 * Base for dial views that follow device orientation. startListening builds a
 * RotationSensorListener chosen by the subclass, makes this view its OrientationListener and
 * registers it with the sensor manager, and stopListening undoes those steps. Each
 * onOrientationChanged stores the new angles, recomputes dipValue and redraws by animating from
 * previousRotation to getRotationDegrees. Call stopListening before calling startListening again,
 * because only the latest listener is kept for unregistering.
 */
package app.tool.view.dial;

import android.hardware.SensorManager;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sensor.rotation.Orientation;
import app.sensor.rotation.OrientationListener;
import app.sensor.rotation.RotationSensorListener;

public abstract class OrientationDialView extends ConstraintLayout implements OrientationListener {
    /**
     * Starts at zero pitch and roll, so the getters work before the first sensor event.
     */
    public Orientation orientation = new Orientation(0.0f, 0.0f);
    public RotationSensorListener dipListener;
    public int dipValue;
    /**
     * The angle the last animation ended at; it stays 0 until the first update.
     */
    public float previousRotation;

    public OrientationDialView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // getLayoutResId runs inside this constructor, before the subclass fields are set, so it
        // must not read them.
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
    }

    public abstract RotationSensorListener createDipListener(Activity activity);

    public abstract int computeDipValue();

    public final int getDipValue() {
        return dipValue;
    }

    public final void setDipValue(int dipValue) {
        this.dipValue = dipValue;
    }

    public final Orientation getOrientation() {
        return orientation;
    }

    public final void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public abstract int getLayoutResId();

    public abstract float getRotationDegrees();

    public abstract void animateRotation(float previousRotation, float rotationDegrees);

    @Override
    public void onOrientationChanged(Orientation orientation) {
        this.orientation = orientation;
        // Order matters: the dip is computed from the orientation just stored, and updateDisplay
        // may read both.
        this.dipValue = computeDipValue();
        updateDisplay();
    }

    public void updateDisplay() {
        float rotationDegrees = getRotationDegrees();
        animateRotation(previousRotation, rotationDegrees);
        previousRotation = rotationDegrees;
    }

    public void startListening(Activity activity) {
        RotationSensorListener dipListener = this.createDipListener(activity);
        this.dipListener = dipListener;
        // A subclass may return null, and then nothing is registered.
        if (dipListener != null) {
            dipListener.setListener(this);
            // The target is set before registering, so the first event has somewhere to go. Delay
            dipListener.getSensorManager().registerListener(dipListener, dipListener.getRotationSensor(), SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void stopListening() {
        RotationSensorListener dipListener = this.dipListener;
        if (dipListener != null) {
            AsyncTask readTask = dipListener.getReadTask();
            if (readTask != null) {
                // Cancelling lets a pending OrientationTask drop its result instead of calling
                // back into this view.
                readTask.cancel(true);
            }
            dipListener.getSensorManager().unregisterListener(dipListener);
            dipListener.setListener(null);
        }
        // The field is cleared even when it is already null, so a second call does nothing.
        this.dipListener = null;
    }
}
