/*
 * Holds a major.minor.patch version packed into one int, one byte per component, with a CURRENT
 * constant of 1.4.10. Major sits in the highest byte, so packed values sort in version order.
 * Comparison, equality and hashing all use the packed int alone, and toString unpacks it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion CURRENT = new SemanticVersion(1, 4, 10);
    public final int packedValue;

    public SemanticVersion(int major, int minor, int patch) {
        boolean inRange = false;
        if (major >= 0 && 255 >= major && minor >= 0 && 255 >= minor && patch >= 0 && 255 >= patch) {
            inRange = true;
        }
        // For 1.4.10 the packed value is 65536 + 1024 + 10 = 66570.
        if (inRange) {
            // Each component occupies one byte of the packed value.
            this.packedValue = (major << 16) + (minor << 8) + patch;
            return;
        }
        throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
    }

    public int compareTo(Object obj) {
        SemanticVersion semanticVersion = (SemanticVersion) obj;
        Intrinsics.checkNotNullParameter(semanticVersion, "other");
        // Packed values stay within 0..16777215, so the subtraction cannot overflow; a negative
        // result means this version is older.
        return this.packedValue - semanticVersion.packedValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SemanticVersion)) {
            obj = null;
        }
        SemanticVersion semanticVersion = (SemanticVersion) obj;
        if (semanticVersion != null) {
            if (this.packedValue != semanticVersion.packedValue) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.packedValue;
    }

    public String toString() {
        // Shifts each byte back down and masks it with 255 to rebuild the dotted form.
        return ((this.packedValue >> 16) & 255) + "." + ((this.packedValue >> 8) & 255) + "." + (this.packedValue & 255);
    }
}
