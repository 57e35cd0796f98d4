package app.storage.outcome;

import app.storage.copy.CopyFailReason;

import w1.l.c.i;

/**
 * Always reports failure. getValue returns the reason given to the constructor.
 */
public final class FailureResult implements Result2 {

    public final CopyFailReason failReason;

    public FailureResult(CopyFailReason failReason) {
        i.f(failReason, "failReason");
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
