/*
 * Runs the export copy on a background dispatcher, waits for its CopyStatus, then reports it on
 * the caller's context. On success the picked project is backed up before the success dialog is
 * shown; each failure status becomes a message dialog.
 */
package app.menu

import android.content.Context
import android.net.Uri
import app.project.dialog.ProjectDialogs
import app.storage.copy.CopyFailReason
import app.storage.copy.CopyStatus
import com.zenvezo.discovermobile.projectmanager.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Copies an exported project file to the uri the user picked and reports the outcome; ExportCallback
 * launches it once the export file is ready. The continuation argument is unused; it keeps the
 * constructor form the callers use.
 */
class StorageExportAction(private val ctx: Context,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        private val menuFrag: MenuFragment,
        private val uri: Uri,
        private val fileToExport: File) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.exportResult(ctx, menuFrag, uri, fileToExport)
    }
}

@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.exportResult(ctx : Context, menuFrag : MenuFragment, uri : Uri, fileToExport :  File) {
    // await suspends this coroutine until the copy finishes, so the dialogs below always see the
    // final status.
    val action = async(Dispatchers.Default,
            block = ExportFileCoroutine(ExportAsyncTask(ctx, uri, fileToExport), null)
                    as suspend CoroutineScope.() -> CopyStatus)
    val result = action.await()
    // menuFrag is the backup's progress listener. backupProject does nothing while
    // exportProjectName is null.
    if (result == CopyStatus.SUCCESS) {
        menuFrag.menuViewModel.backupProject(menuFrag)
    }
    val baseName = fileToExport.name
    // Any status not listed here shows no dialog.
    when (result) {
        CopyStatus.SUCCESS -> {
            ProjectDialogs.showExportSuccess(ctx, baseName)
        }
        CopyStatus.ERROR_UNK -> {
            val failMessage = ProjectDialogs.getExportFailureMessage(ctx, CopyFailReason.UNK, baseName)
            ProjectDialogs.showMessageDialog(ctx, R.string.export_project_dialog_title, failMessage)
        }
        // OOM is reported to the user as not enough space.
        CopyStatus.OOM -> {
            val failMessage = ProjectDialogs.getExportFailureMessage(ctx, CopyFailReason.NOT_ENOUGH_SPACE, baseName)
            ProjectDialogs.showMessageDialog(ctx, R.string.export_project_dialog_title, failMessage)
        }
    }
}
