package app.di.factory;

import java.util.Objects;

import app.mobile.core.di.ContextModule;

/**
 * Provides the {@link android.content.ContentResolver} of the context module.
 */
public final class ContentResolverModule implements javax.inject.Provider {
    public final ContextModule module;

    public ContentResolverModule(ContextModule contextModule) {
        this.module = contextModule;
    }

    @Override
    public Object get() {
        // Asks the module on every call; a null result fails here instead of reaching a consumer.
        return Objects.requireNonNull(module.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
