package app.location.external;

import app.sync.ServiceContainer;
import w1.l.c.i;

/**
 * Every get() builds a new manager whose useCaseFactory is set, as isBrineTiaEnabled and
 * getBrineTiaName require.
 */
public final class BrineTiaManagerProvider implements v1.a.a {
    public final v1.a.a<ServiceContainer> managerProvider;

    public BrineTiaManagerProvider(v1.a.a<ServiceContainer> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public Object get() {
        BrineTiaManager manager = new BrineTiaManager();
        s1.a lazyFactory = s1.c.a.a(this.managerProvider);
        i.f(lazyFactory, "<set-?>");
        manager.useCaseFactory = lazyFactory;
        return manager;
    }
}
