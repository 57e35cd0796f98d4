/*
 * Pairs a field name with an audio file name as an immutable value object; both parts must be
 * non-null, and both take part in equality, hashing and the text form.
 */
package app.photo.store;

import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class StoredAudioRequest {

    public final String audioName;
    public final String fieldName;


    public StoredAudioRequest(String fieldName, String audioName) {

        Intrinsics.checkParameterIsNotNull(fieldName, "fieldName");
        Intrinsics.checkParameterIsNotNull(audioName, "audioName");
        this.fieldName = fieldName;
        // Both references are kept as given; String is immutable, so the object cannot change
        // after construction.
        this.audioName = audioName;

    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StoredAudioRequest) {
                StoredAudioRequest request = (StoredAudioRequest) other;
                if (Intrinsics.areEqual(this.fieldName, request.fieldName) && Intrinsics.areEqual(this.audioName, request.audioName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int fieldNameHash;
        if (this.fieldName != null) {
            fieldNameHash = this.fieldName.hashCode();
        } else {
            fieldNameHash = 0;
        }

        // The hash is 31 times the field-name hash plus the audio-name hash; for example,
        // fieldName "a" (97) and audioName "b" (98) give 31*97+98 = 3105, while swapping them
        // gives 3135, so order matters.
        int localResult = 31 * fieldNameHash;
        String audioNameHash = this.audioName;
        return audioNameHash != null
                ? audioNameHash.hashCode() + localResult
                : localResult + 0;
    }

    @Override
    public String toString() {
        return TextUtils2.appendTwoStrings(
                TextUtils2.newBuilderFrom("StoredAudioRequest(fieldName=").append(this.fieldName).append(", audioName="),
                this.audioName,
                ")"
        );
    }
}
