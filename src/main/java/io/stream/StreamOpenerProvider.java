/*
 * Builds a new StreamOpener on every get() call and sets its streamResolver from the wrapped
 * provider, so no instance is shared and none is used unset.
 */
package io.stream;

import app.resolver.ContentResolverHolder;

public final class StreamOpenerProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ContentResolverHolder> provider;

    @Override
    public Object get() {
        StreamOpener opener = new StreamOpener();
        opener.streamResolver = this.provider.get();
        return opener;
    }

    public StreamOpenerProvider(javax.inject.Provider<ContentResolverHolder> provider) {
        this.provider = provider;
    }
}
