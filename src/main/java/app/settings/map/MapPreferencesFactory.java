package app.settings.map;

import app.sync.SyncController;

public final class MapPreferencesFactory implements v1.a.a {
    public final v1.a.a<SyncController> projectProvider;

    public MapPreferencesFactory(v1.a.a<SyncController> projectProvider) {
        this.projectProvider = projectProvider;
    }

    /**
     * Each call creates a new MapPreferences with project taken from projectProvider.
     */
    @Override // v1.a.a
    public Object get() {
        MapPreferences preferences = new MapPreferences();
        preferences.project = this.projectProvider.get();
        return preferences;
    }
}
