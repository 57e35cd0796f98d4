package app.menu

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.navigation.TransportUtils
import app.project.dialog.ProjectDialogs
import app.project.status.ExportStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun CoroutineScope.chooseFileResult(menuFrag : MenuFragment, result : Uri) {
    // The display name is looked up on the Default dispatcher, away from the caller's thread.
    val action = async(Dispatchers.Default) {
        val resolver = DisplayNameResolver(menuFrag.requireContext().contentResolver)
        resolver(result)
    }
    val displayName = action.await()
    // When the name cannot be resolved, nothing is imported and no dialog is shown.
    displayName?.let { nonNullDisplayName ->
        menuFrag.menuViewModel.apply {
            val manager = useCaseFactory.projectUseCase.projectRepository.geoPackageManager
            if (manager.exists(nonNullDisplayName)) {
                // A detached fragment has no context, so the duplicate dialog is skipped.
                val context = menuFrag.context
                context?.let { myContext ->
                    ProjectDialogs.showImportFailure(myContext, ExportStatus.DUPLICATE, nonNullDisplayName)
                }
            } else {
                val tracker = ImportTracker(menuFrag,  nonNullDisplayName,  result)
                // The wrapper is stored before the job starts, so cancelExport can notify it.
                importTracker = ImportTrackerWrapper(tracker)
                importJob = TransportUtils.executeAsyncTask(viewModelScope,
                    {
                        tracker.onImportStart()
                    }, ImportTask(this, nonNullDisplayName, result), ImportResultAction(tracker)).also {
                    it.invokeOnCompletion(ImportErrorHandler(this, nonNullDisplayName, tracker))
                }
            }
        }
    }
}
