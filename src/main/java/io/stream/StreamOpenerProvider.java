package io.stream;

import app.resolver.ContentResolverHolder;

public final class StreamOpenerProvider implements v1.a.a {
    public final v1.a.a<ContentResolverHolder> provider;

    @Override
    public Object get() {
        // Makes a fresh StreamOpener per get(), holding whatever the wrapped provider returns.
        StreamOpener opener = new StreamOpener();
        opener.streamResolver = this.provider.get();
        return opener;
    }

    public StreamOpenerProvider(v1.a.a<ContentResolverHolder> provider) {
        this.provider = provider;
    }
}
