/*
 * Holds one mutable double in a public field, shared by reference.
 */
package app.geo;

public class DoubleHolder {
    public double value;
}
