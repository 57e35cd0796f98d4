/*
 * Provider that builds a new MapPreferences on each get call, with its project taken from the
 * injected SyncController provider and its search state starting empty.
 */
package app.settings.map;

import app.sync.SyncController;

public final class MapPreferencesFactory implements javax.inject.Provider {
    public final javax.inject.Provider<SyncController> projectProvider;

    public MapPreferencesFactory(javax.inject.Provider<SyncController> projectProvider) {
        this.projectProvider = projectProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        MapPreferences preferences = new MapPreferences();
        preferences.project = this.projectProvider.get();
        return preferences;
    }
}
