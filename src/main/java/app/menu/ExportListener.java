/*
 * Callbacks for export start, completion with the produced file, and failure, implemented by
 * ExportCallback and ShareCallback.
 */
package app.menu;

import java.io.File;

import app.storage.copy.CopyFailReason;

public interface ExportListener {
    void onExportStart();

    void onExportComplete(File fileToExport);

    void onExportFailed(CopyFailReason failReason);
}
