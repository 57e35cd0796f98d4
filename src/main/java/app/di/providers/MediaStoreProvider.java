/*
 * Hands out the store held by AppDataModule, the same object on every call until that field is
 * reassigned.
 */
package app.di.providers;

import java.util.Objects;

import settings.store.Settings2;

public final class MediaStoreProvider implements javax.inject.Provider {
    public final AppDataModule module;

    @Override
    public Object get() {
        Settings2 prefs = this.module.store;
        // A null store throws NullPointerException carrying this message.
        Objects.requireNonNull(prefs, "Cannot return null from a non-@Nullable @Provides method");
        return prefs;
    }

    public MediaStoreProvider(AppDataModule module) {
        this.module = module;
    }
}
