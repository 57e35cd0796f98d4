package app.storage.outcome;

import app.storage.copy.CopyFailReason;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failed Result2 whose value is a non-null CopyFailReason; isSuccess is always false, so callers
 * can test the flag before casting getValue.
 */
public final class FailureResult implements Result2 {

    public final CopyFailReason failReason;

    public FailureResult(CopyFailReason failReason) {
        Intrinsics.checkParameterIsNotNull(failReason, "failReason");
        this.failReason = failReason;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public Object getValue() {
        return this.failReason;
    }
}
