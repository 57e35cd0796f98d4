/*
 * Provider that creates a new BackupSettings on each get call, wiring in one GeoPackageLayers and
 * one SyncController from the injected providers.
 */
package app.settings.backup;

import app.geopackage.query.GeoPackageLayers;
import app.sync.SyncController;

public final class BackupSettingsFactory implements javax.inject.Provider {
    public final javax.inject.Provider<GeoPackageLayers> settingsProvider;
    public final javax.inject.Provider<SyncController> projectProvider;

    public BackupSettingsFactory(javax.inject.Provider<GeoPackageLayers> settingsProvider, javax.inject.Provider<SyncController> projectProvider) {
        this.settingsProvider = settingsProvider;
        this.projectProvider = projectProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The instances come from the providers on every call, so whether they are shared depends
        // on those providers' scopes.
        BackupSettings backupSettings = new BackupSettings();
        backupSettings.settings = this.settingsProvider.get();
        backupSettings.project = this.projectProvider.get();
        return backupSettings;
    }
}
