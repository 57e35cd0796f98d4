package app.lorvinia.controller;

public final class ProviderFactory implements v1.a.a {
    @Override
    public Object get() {
        // Returns a fresh manager on every call; nothing is cached here.
        return new ExpanderManager();
    }
}
