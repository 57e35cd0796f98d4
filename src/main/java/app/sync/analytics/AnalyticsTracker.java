/*
 * Sends named analytics events to Firebase Analytics for the given Android context.
 */
package app.sync.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    public final Context context;

    public AnalyticsTracker(Context context) {
        // A null context is rejected with an exception at construction, not later when an event is
        // logged.
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public final void logEvent(String key, Bundle data) {
        Intrinsics.checkParameterIsNotNull(key, "key");

        FirebaseAnalytics.getInstance(context).logEvent(key, null);
    }
}
