/*
 * Hands out the ServiceModule's tileDaoProvider field on each get(), typed as a SyncController.
 */
package app.di.factory;

import app.sync.SyncController;

import java.util.Objects;

public final class EntityProvider implements javax.inject.Provider {
    public final ServiceModule module;

    public EntityProvider(ServiceModule serviceModule) {
        module = serviceModule;
    }

    @Override
    public Object get() {
        SyncController tileEntityDao = module.tileDaoProvider;
        // A null field throws NullPointerException with Dagger's standard message for a
        // non-nullable provides method.
        Objects.requireNonNull(tileEntityDao, "Cannot return null from a non-@Nullable @Provides method");
        return tileEntityDao;
    }
}
