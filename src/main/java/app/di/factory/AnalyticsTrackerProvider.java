/*
 * Provider that builds a new AnalyticsTracker on every get() call, using whatever context the
 * shared holder carries at that moment.
 */
package app.di.factory;

import android.content.Context;

import app.sync.analytics.AnalyticsTracker;

public final class AnalyticsTrackerProvider implements javax.inject.Provider {
    public final ContextHolder contextHolder;

    public AnalyticsTrackerProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public Object get() {
        Context context = this.contextHolder.context;
        return new AnalyticsTracker(context);
    }
}
