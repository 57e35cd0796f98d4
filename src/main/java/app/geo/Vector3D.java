/*
 * Mutable point or vector with public x, y and z double components.
 */
package app.geo;

public class Vector3D {
    public double x;
    public double y;
    public double z;

    public Vector3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
