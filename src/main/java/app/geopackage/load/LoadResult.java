package app.geopackage.load;

/**
 * Outcome of importing a GeoPackage from the landing page. ProgressDialogs.showErrorDialog picks
 * its message by ordinal, so the order of the constants is fixed: ordinals 2 to 7 have their own
 * messages, the others use the general one.
 */
public enum LoadResult {
    SUCCESS,
    CANCELLED,
    FAILED_PERMISSION_DENIED,
    FAILED_INVALID_TYPE,
    FAILED_NO_SPACE,
    FAILED_NOT_VALID,
    FAILED_NOT_LOADED,
    FAILED_EXISTS,
    FAILED
}
