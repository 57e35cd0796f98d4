/*
 * Builds a new UnitFormatter on each get call and gives it settings from the provider.
 */
package app.units;

import javax.inject.Provider;

import app.sync.SyncController;

public final class UnitFormatterFactory implements Provider {

    public final Provider<SyncController> settingsProvider;

    public UnitFormatterFactory(Provider<SyncController> settingsProvider) {
        super();
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        UnitFormatter formatter = new UnitFormatter();
        // Without this assignment formatDistance would fail, since it reads the settings
        // immediately.
        formatter.settings = this.settingsProvider.get();
        return formatter;
    }
}
