/*
 * Provider that wraps preferences in a holder: each get() creates a new PreferencesHolder and
 * fills it from the inner provider, so holders are never shared between calls.
 */
package app.prefs.holder;

import android.content.SharedPreferences;

public final class PreferencesHolderProvider implements javax.inject.Provider {
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public PreferencesHolderProvider(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        PreferencesHolder holder;
        holder = new PreferencesHolder();
        holder.preferences = this.preferencesProvider.get();
        return holder;
    }
}
