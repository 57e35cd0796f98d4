/*
 * Returns the ServiceModule's styleLayerStore field on each get(), as held at call time.
 */
package app.di.factory;

import app.geopackage.query.StyleLayerStore;

import java.util.Objects;

public final class PreferencesProvider2 implements javax.inject.Provider {
    public final ServiceModule module;

    public PreferencesProvider2(ServiceModule serviceModule) {
        module = serviceModule;
    }

    @Override
    public Object get() {
        StyleLayerStore styleLayerStore = module.styleLayerStore;
        // A null field throws NullPointerException with Dagger's standard message for a
        // non-nullable provides method.
        Objects.requireNonNull(styleLayerStore, "Cannot return null from a non-@Nullable @Provides method");
        return styleLayerStore;
    }
}
