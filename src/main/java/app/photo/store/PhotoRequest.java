/*
 * Wraps one field name as a value object for photo requests; equals and hashCode depend only on
 * that string, and PhotoRegistry holds the current one.
 */
package app.photo.store;

import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoRequest {

    public final String fieldName;

    public PhotoRequest(String fieldName) {
        Intrinsics.checkParameterIsNotNull(fieldName, "fieldName");
        this.fieldName = fieldName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PhotoRequest) {
                if (Intrinsics.areEqual(this.fieldName, ((PhotoRequest) other).fieldName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String fieldNameHash = this.fieldName;

        // Null-safe hashing mirrors equals; because the constructor checks for null, the 0 branch
        // is not reached through it.
        return fieldNameHash != null
                ? fieldNameHash.hashCode()
                : 0;
    }

    @Override
    public String toString() {
        return TextUtils2.appendTwoStrings(TextUtils2.newBuilderFrom("PhotoRequest(fieldName="), this.fieldName, ")");
    }
}
