/*
 * Outcome codes for project transfers; ErrorHandler reports import failures with
 * FAILED_PERMISSION_DENIED or UNK.
 */
package app.project.status;

public enum ExportStatus {
    OK,
    DUPLICATE,
    FAILED_NO_ACCESS,
    FAILED_INVALID,
    FAILED_NO_SPACE,
    FAILED_NOT_VALID,
    FAILED_NOT_LOADED,
    FAILED_PERMISSION_DENIED,
    UNK;

    public static final ProjectStatusHolder factory = new ProjectStatusHolder(null);
}
