package app.client.mobile.data.repository;

import java.util.Collections;
import java.util.List;

import app.geopackage.query.GeoPackageOpener;
import app.geopackage.query.ThematicReader;
import map.layer.thematic.ThematicConfig;
import mil.nga.geopackage.GeoPackage;

/**
 * Reads the themes (thematic styles) stored in a project GeoPackage.
 */
public class ThemeRepositoryImpl {
    public final ThematicReader reader;
    public final GeoPackageOpener geoPackages;

    public ThemeRepositoryImpl(ThematicReader reader) {
        this.reader = reader;
        this.geoPackages = reader.opener;
    }

    /**
     * The themes of the open GeoPackage, in table order; a project without a Thematics table has
     * none.
     */
    public List<ThematicConfig> readThemes(GeoPackage geoPackage) {
        if (!geoPackage.isTable("Thematics")) {
            return Collections.emptyList();
        }
        return reader.getThematics(geoPackage);
    }
}
