/*
 * Provider that builds a new LocationController on every get() call and injects its
 * external-receiver manager and service container as lazies. It does not set the activity, so
 * callers must call setActivity before using any method that needs it.
 */
package app.location.gps;

import app.location.external.BrineTiaManager;
import app.sync.ServiceContainer;

public final class LocationControllerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<BrineTiaManager> gpsProvider;
    public final javax.inject.Provider<ServiceContainer> useCaseProvider;

    public LocationControllerFactory(javax.inject.Provider<BrineTiaManager> gpsProvider, javax.inject.Provider<ServiceContainer> useCaseProvider) {
        this.gpsProvider = gpsProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        LocationController result = new LocationController();
        // DoubleCheck.lazy calls the wrapped provider on the first get() and then returns the
        // cached instance for that controller.
        dagger.Lazy brineTiaService = dagger.internal.DoubleCheck.lazy(this.gpsProvider);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(brineTiaService, "<set-?>");
        result.brineTiaService = brineTiaService;
        dagger.Lazy useCaseFactory = dagger.internal.DoubleCheck.lazy(this.useCaseProvider);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(useCaseFactory, "<set-?>");
        result.useCaseFactory = useCaseFactory;
        return result;
    }
}
