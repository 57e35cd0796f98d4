/*
 * Reads and writes backup-related settings through two collaborators. The SyncController must be a
 * SharedPreferencesSettings at run time for the preference methods, and GeoPackageLayers supplies
 * the table opener that answers boolean checks. Project names combine the set of imported projects
 * with an optional saved backup name.
 */
package app.settings.backup;

import java.util.ArrayList;
import java.util.List;

import app.geopackage.query.AttributesTableCheck;
import app.geopackage.query.DataPresenceCheck;
import app.geopackage.query.GeoPackageLayers;
import app.geopackage.query.GeoPackageOpener;
import app.geopackage.query.SharedPreferencesSettings;
import app.sync.SyncController;
import app.util.text.TextUtils2;

public class BackupSettings {
    public GeoPackageLayers settings;
    public SyncController project;

    public List<String> getProjectNames() {
        // The backup name is null when it was never saved. The imported set is copied into a new
        // list, so adding to that list leaves the stored set alone.
        String string = ((SharedPreferencesSettings) this.project).preferences.getString("backup_project_name", null);
        List<String> list = new ArrayList<>(TextUtils2.getStringSetPref(((SharedPreferencesSettings) this.project).preferences, "imported_projects"));
        // The name is appended last with no duplicate check, so a name that is also imported
        // appears twice.
        if (string != null) {
            list.add(string);
        }
        return list;
    }

    public String getBackupProjectName() {
        return this.project.getName();
    }

    public void setStyleSettingsVersion(int version) {
        SyncController syncController = this.project;
        // Stores the version under style_settings_version, and nothing here reads it back.
        TextUtils2.putIntPref(((SharedPreferencesSettings) syncController).preferences, "style_settings_version", version);
    }

    public boolean readBoolean(String string) {
        GeoPackageLayers settings = this.settings;
        // With no settings object the result is false, and no table is opened.
        if (settings == null) {
            return false;
        }
        Boolean bool = (Boolean) settings.tableFactory.openWritableAndApply(string, false, new AttributesTableCheck(settings));
        // A null result from the check also maps to false.
        if (bool != null) {
            return bool;
        }
        return false;
    }

    public boolean readBooleanOrFalse(String string) {
        GeoPackageLayers webSpeedSettings = this.settings;
        GeoPackageOpener layerSettings = webSpeedSettings.tableFactory;
        // Unlike readBoolean, this null-checks the table opener rather than settings, and it uses
        // a DataPresenceCheck instead of an AttributesTableCheck.
        return layerSettings != null ? layerSettings.openWritableAndApply(string, false, new DataPresenceCheck(webSpeedSettings)) : false;
    }
}
