/*
 * Serializable pair of integer angle and dip, with value-based equality and hashing.
 */
package app.tools;

import java.io.Serializable;

import app.util.text.TextUtils2;

public final class StructureValues implements Serializable {

    public final int angle;
    public final int dip;

    public StructureValues(int angle, int dip) {
        this.angle = angle;
        this.dip = dip;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Two instances are equal when both angle and dip match, whether or not they are the
            // same object.
            return (other instanceof StructureValues) && (this.angle == ((StructureValues) other).angle) && (this.dip == ((StructureValues) other).dip);
        }
        return true;
    }

    @Override public int hashCode() {
        // Integer.hashCode is the value itself, so angle 2 and dip 3 hash to 2*31+3 = 65.
        return (Integer.valueOf(this.angle).hashCode() * 31) + Integer.valueOf(this.dip).hashCode();
    }

    @Override public String toString() {
        // The printed label reads StructureToolsValues, not the class name.
        StringBuilder sb = TextUtils2.newBuilderFrom("StructureToolsValues(angle=");
        sb.append(this.angle);
        sb.append(", dip=");
        return TextUtils2.appendInt(sb, dip, ")");
    }
}
