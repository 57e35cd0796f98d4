package app.prefs.holder;

import android.content.SharedPreferences;

public final class PreferencesHolderProvider implements v1.a.a {
    public final v1.a.a<SharedPreferences> preferencesProvider;

    public PreferencesHolderProvider(v1.a.a<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        PreferencesHolder holder;
        holder = new PreferencesHolder();
        // Each get() builds a new holder and queries the preferences provider again.
        holder.preferences = this.preferencesProvider.get();
        return holder;
    }
}
