/*
 * Mutable wrapper around a Context, read by AnalyticsTrackerProvider each time it builds a
 * tracker.
 */
package app.di.factory;

import android.content.Context;

public class ContextHolder {
    public Context context;
    public ContextHolder (Context context) {
        this.context = context;
    }
}
