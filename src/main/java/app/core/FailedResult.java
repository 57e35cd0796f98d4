/*
 * Wraps a non-null Throwable as a failed outcome, which Result2.exceptionOrNull recognizes by type
 * to get the exception back. Equality and hashing defer to the wrapped exception, and toString
 * prints Failure(...) around it.
 */
package app.core;

import java.io.Serializable;

import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class FailedResult implements Serializable {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        // Rejecting null here lets hashCode and toString use the field without a check.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public boolean equals(Object obj) {
        if ((obj instanceof FailedResult) && Intrinsics.areEqual(this.exception, ((FailedResult) obj).exception)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.exception.hashCode();
    }

    public String toString() {
        StringBuilder newBuilderFrom = TextUtils2.newBuilderFrom("Failure(");
        newBuilderFrom.append(this.exception);
        newBuilderFrom.append(')');
        return newBuilderFrom.toString();
    }
}
