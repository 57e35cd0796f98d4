package app.di.factory;

/**
 * Parameter type that only tells constructors apart. No instance is ever made: every caller
 * passes null.
 */
public final class ProviderModule {
    private ProviderModule() {
    }
}
