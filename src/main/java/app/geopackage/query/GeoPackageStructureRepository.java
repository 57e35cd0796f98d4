package app.geopackage.query;

/**
 * Facts about the structure of the app's GeoPackage tables.
 */
public final class GeoPackageStructureRepository {
    /**
     * The columns the app keeps in every layer table for its own bookkeeping and never shows:
     * cleaning a table requires all of them, and the table views leave them out.
     */
    public static final String[] UNUSED_COLUMNS = {
        "dm_disc_mobile_id",
        "dm_disc_mobile_timestamp",
        "dm_disc_mobile_orig_timestamp"
    };

    private GeoPackageStructureRepository() {
    }
}
