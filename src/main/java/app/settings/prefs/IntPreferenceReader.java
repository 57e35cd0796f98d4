/*
 * Reads an integer code for a key by opening it through the lookup's GeoPackage opener with a
 * ProjectInfoLoader, then returning the result's code field.
 */
package app.settings.prefs;

import app.geopackage.query.LayerLookup;
import app.geopackage.query.ProjectInfoLoader;
import app.models.ItemInfo;
import app.sync.SyncController;

public class IntPreferenceReader {
    public LayerLookup prefs;
    public SyncController project;

    public int readInt(String string) {
        // The opener's result must be non-null, because code is read from it directly.
        return this.prefs.mGeopackageOpener.openAndApply(string, new ProjectInfoLoader(this.prefs)).code;
    }
}
