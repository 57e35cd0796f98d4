/*
 * Pairs a minimum and a maximum time binding for one time field. Both are required, and a null for
 * either throws at construction.
 */
package app.ui.field.filter;

import kotlin.jvm.internal.Intrinsics;

public final class TimeRange {
    public final MaxTimeBinding maxRule;
    public final MinTimeBinding minRule;

    public TimeRange(MinTimeBinding mMinTimeValueRule, MaxTimeBinding mMaxTimeValueRule) {
        Intrinsics.checkParameterIsNotNull(mMinTimeValueRule, "mMinTimeValueRule");
        Intrinsics.checkParameterIsNotNull(mMaxTimeValueRule, "mMaxTimeValueRule");
        this.minRule = mMinTimeValueRule;
        this.maxRule = mMaxTimeValueRule;
    }
}
