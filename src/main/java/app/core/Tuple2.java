/*
 * Immutable pair of two values, either of which may be null, with value-based equality, hashing
 * and a (first, second) string form.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Tuple2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The comparison accepts nulls, so two pairs holding nulls in the same slots are equal.
        if ((obj instanceof Tuple2) && Intrinsics.areEqual(this.first, ((Tuple2) obj).first) && Intrinsics.areEqual(this.second, ((Tuple2) obj).second)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        A first = this.first;
        int secondHash = 0;
        // A null component hashes as 0. For example, a first hash of 2 and a second hash of 5 give
        // 2*31 + 5 = 67.
        int hashCode = (first != null ? first.hashCode() : 0) * 31;
        B second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return hashCode + secondHash;
    }
}
