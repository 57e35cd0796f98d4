/*
 * Immutable pair of pitch and roll angles, fixed at construction.
 */
package app.sensor.rotation;

public final class Orientation {
    public final float pitch;
    public final float roll;

    public Orientation(float pitch, float roll) {
        this.pitch = pitch;
        this.roll = roll;
    }
}
