package app.location.gps;

import app.location.external.BrineTiaManager;
import app.sync.ServiceContainer;

/**
 * Each get call returns a new controller with both service fields set. setActivity still has to be
 * called before most methods, since they throw without an activity.
 */
public final class LocationControllerFactory implements v1.a.a {
    public final v1.a.a<BrineTiaManager> gpsProvider;
    public final v1.a.a<ServiceContainer> useCaseProvider;

    public LocationControllerFactory(v1.a.a<BrineTiaManager> gpsProvider, v1.a.a<ServiceContainer> useCaseProvider) {
        this.gpsProvider = gpsProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        LocationController result = new LocationController();
        s1.a brineTiaService = s1.c.a.a(this.gpsProvider);
        w1.l.c.i.f(brineTiaService, "<set-?>");
        result.brineTiaService = brineTiaService;
        s1.a useCaseFactory = s1.c.a.a(this.useCaseProvider);
        w1.l.c.i.f(useCaseFactory, "<set-?>");
        result.useCaseFactory = useCaseFactory;
        return result;
    }
}
