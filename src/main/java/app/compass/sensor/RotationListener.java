/*
 * Callback for azimuth and pitch changes and for integer dip updates.
 */
package app.compass.sensor;

public interface RotationListener {
    void onRotationChanged(float azimuth, float pitch);
    void onDipValueChanged(int dipValue);
}
