/*
 * Pairs a field name with a photo file name as an immutable value object; construction rejects
 * null for either, and equality and hashing use both strings.
 */
package app.photo.store;

import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class StoredPhotoRequest {

    public final String photoName;
    public final String fieldName;

    public StoredPhotoRequest(String fieldName, String photoName) {

        Intrinsics.checkParameterIsNotNull(fieldName, "fieldName");
        Intrinsics.checkParameterIsNotNull(photoName, "photoName");
        this.fieldName = fieldName;
        this.photoName = photoName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StoredPhotoRequest) {
                StoredPhotoRequest request = (StoredPhotoRequest) other;
                if (Intrinsics.areEqual(this.fieldName, request.fieldName) && Intrinsics.areEqual(this.photoName, request.photoName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String fieldName = this.fieldName;
        // This uses the same 31-based scheme as StoredAudioRequest, scaling the field-name hash
        // first, so fieldName "x" (120) with photoName "y" (121) hashes to 31*120+121 = 3841.
        int fieldNameHash = (fieldName != null ? fieldName.hashCode() : 0) * 31;
        String photoName = this.photoName;
        // Equal pairs always produce equal sums, keeping hashCode consistent with equals.
        return fieldNameHash + (photoName != null ? photoName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TextUtils2.appendTwoStrings(
                TextUtils2.newBuilderFrom("StoredPhotoRequest(fieldName=").append(this.fieldName).append(", photoName="),
                this.photoName,
                ")"
        );
    }
}
