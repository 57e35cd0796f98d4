/*
 * javax.inject Provider that builds a new ExpanderManager on every get() call.
 */
package app.lorvinia.controller;

public final class ProviderFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new ExpanderManager();
    }
}
