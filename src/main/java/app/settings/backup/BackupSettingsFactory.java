package app.settings.backup;

import app.geopackage.query.GeoPackageLayers;
import app.sync.SyncController;

public final class BackupSettingsFactory implements v1.a.a {
    public final v1.a.a<GeoPackageLayers> settingsProvider;
    public final v1.a.a<SyncController> projectProvider;

    public BackupSettingsFactory(v1.a.a<GeoPackageLayers> settingsProvider, v1.a.a<SyncController> projectProvider) {
        this.settingsProvider = settingsProvider;
        this.projectProvider = projectProvider;
    }

    /**
     * Each call builds a new BackupSettings and pulls settings and project from their providers at
     * that time; no instance is kept here.
     */
    @Override // v1.a.a
    public Object get() {
        BackupSettings backupSettings = new BackupSettings();
        backupSettings.settings = this.settingsProvider.get();
        backupSettings.project = this.projectProvider.get();
        return backupSettings;
    }
}
