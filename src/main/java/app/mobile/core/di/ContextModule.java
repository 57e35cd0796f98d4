package app.mobile.core.di;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Module that holds the application context and supplies what the graph reads from it.
 */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * The content resolver of the held context, read at each call.
     */
    public ContentResolver provideContentResolver() {
        return this.context.getContentResolver();
    }
}
