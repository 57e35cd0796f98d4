/*
 * Creates a BrineTiaManager on every get() and wraps the ServiceContainer provider in
 * DoubleCheck.lazy, so the container is fetched only when a settings method first needs it and is
 * then reused by that manager.
 */
package app.location.external;

import app.sync.ServiceContainer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every get() builds a new manager whose useCaseFactory is set, as isBrineTiaEnabled and
 * getBrineTiaName require.
 */
public final class BrineTiaManagerProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ServiceContainer> managerProvider;

    public BrineTiaManagerProvider(javax.inject.Provider<ServiceContainer> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public Object get() {
        BrineTiaManager manager = new BrineTiaManager();
        // Each manager gets its own lazy wrapper, so the cached container belongs to that manager
        // alone.
        dagger.Lazy lazyFactory = dagger.internal.DoubleCheck.lazy(this.managerProvider);
        Intrinsics.checkParameterIsNotNull(lazyFactory, "<set-?>");
        manager.useCaseFactory = lazyFactory;
        return manager;
    }
}
