package app.storage.copy;

/**
 * Outcome of FileCopier.copyFile; OOM is also returned when the device reports ENOSPC.
 */
public enum CopyStatus {

    SUCCESS,

    OOM,

    ERROR_UNK;

    private CopyStatus() {
    }
}
