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

private suspend fun CoroutineScope.exportResult(ctx : Context, menuFrag : MenuFragment, uri : Uri, fileToExport :  File) {
    val action = async(Dispatchers.Default) {
        // The copy runs on the Default dispatcher and is awaited before any dialog is shown.
        val exporter = ExportFileCoroutine(ctx, uri, fileToExport)
        exporter()
    }
    val result = action.await()
    if (result == CopyStatus.SUCCESS) {
        // The backup only runs after a successful copy. It is started in the background and not
        // awaited before the success dialog.
        menuFrag.menuViewModel.backupProject(menuFrag)
    }
    val baseName = fileToExport.name
    when (result) {
        CopyStatus.SUCCESS -> {
            ProjectDialogs.showExportSuccess(ctx, baseName)
        }
        // Each failure status maps to a CopyFailReason for the dialog message.
        CopyStatus.FAILED -> {
            val failMessage = ProjectDialogs.getExportFailureMessage(ctx, CopyFailReason.UNK, baseName)
            ProjectDialogs.showMessageDialog(ctx, R.string.export_project_dialog_title, failMessage)
        }
        CopyStatus.NO_SPACE -> {
            val failMessage = ProjectDialogs.getExportFailureMessage(ctx, CopyFailReason.NOT_ENOUGH_SPACE, baseName)
            ProjectDialogs.showMessageDialog(ctx, R.string.export_project_dialog_title, failMessage)
        }
    }
}
