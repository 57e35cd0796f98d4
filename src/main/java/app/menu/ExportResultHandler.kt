/*
 * Routes a background task's Result2 to its listener. On success the value is read as a File; on
 * failure, export state is cleared before the value is read as a CopyFailReason.
 */
package app.menu

import app.storage.copy.CopyFailReason
import app.storage.outcome.Result2
import java.io.File

internal class ExportResultHandler(val viewModel: ProjectTransferViewModel, val exportTracker: ExportListener) : (Result2<*>) -> Unit {
    override fun invoke(result: Result2<*>) {
        if (result.isSuccess) {
            exportTracker.onExportComplete(result.value as File)
        } else {
            viewModel.cancelExport()
            val errorCode = result.value as CopyFailReason
            exportTracker.onExportFailed(errorCode)
        }
    }
}
