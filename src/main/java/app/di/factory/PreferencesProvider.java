/*
 * Returns the ServiceModule's SharedPreferences field on each get(), as held at call time.
 */
package app.di.factory;

import android.content.SharedPreferences;

import java.util.Objects;

public final class PreferencesProvider implements javax.inject.Provider {
    public final ServiceModule module;

    public PreferencesProvider(ServiceModule serviceModule) {
        module = serviceModule;
    }

    @Override
    public Object get() {
        SharedPreferences sharedPreferences = module.preferences;
        // A null preferences field throws NullPointerException with Dagger's message for
        // non-nullable provides methods.
        Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }
}
