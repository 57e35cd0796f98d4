/*
 * Wraps one field name as a value object: equals, hashCode and toString all use that single
 * string.
 */
package app.photo.store;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRequest {
    public final String fieldName;

    public AudioRequest(String fieldName) {
        Intrinsics.checkParameterIsNotNull(fieldName, "fieldName");
        this.fieldName = fieldName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AudioRequest) {
                if (Intrinsics.areEqual(this.fieldName, ((AudioRequest) other).fieldName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object fieldNameHash = fieldName;
        // The constructor rejects null, so the 0 branch is not reached through it; equal field
        // names give equal hashes, as equals requires.
        return fieldNameHash != null
                ? fieldNameHash.hashCode()
                : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("AudioRequest(fieldName=").append((Object)this.fieldName).append(")").toString();
    }
}
