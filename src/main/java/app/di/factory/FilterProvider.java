/*
 * Returns the ServiceModule's stringMapReader field, typed as Sortable, on each get().
 */
package app.di.factory;

import map.layer.marker.Sortable;

import java.util.Objects;

public final class FilterProvider implements javax.inject.Provider {
    public final ServiceModule module;

    public FilterProvider(ServiceModule serviceModule) {
        module = serviceModule;
    }

    @Override
    public Object get() {
        Sortable remoteLayerService = module.stringMapReader;
        // If the module field is null this throws NullPointerException with Dagger's message for a
        // non-nullable provides method.
        Objects.requireNonNull(remoteLayerService, "Cannot return null from a non-@Nullable @Provides method");
        return remoteLayerService;
    }
}
