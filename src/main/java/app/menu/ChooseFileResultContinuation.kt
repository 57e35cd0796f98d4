package app.menu

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.navigation.TransportUtils
import app.project.dialog.ProjectDialogs
import app.project.status.ExportStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

/**
 * Handles a file picked for import: MenuFragment launches it with the picked uri. The
 * continuation argument is unused; it keeps the constructor form the callers use.
 */
class ChooseFileResultContinuation(
        @JvmField val menuFragment: MenuFragment,
        @JvmField val uri: Uri,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val menuFrag = menuFragment
        val result = uri
        // The display name is looked up on the Default dispatcher, away from the caller's thread.
        val action = scope.async(Dispatchers.Default,
                block = DisplayNameResolver(this, null) as suspend CoroutineScope.() -> String?)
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
                    val tracker = ImportResultHandler(menuFrag, nonNullDisplayName, result)
                    // The progress is stored before the job starts, so cancelExport can stop it.
                    importProgress = ImportProgress(tracker)
                    importJob = TransportUtils.executeAsyncTask(viewModelScope,
                        {
                            // A progress dialog left from an earlier run is closed; the first
                            // progress update opens the import's own.
                            ProjectDialogs.dismissProgressDialog()
                        }, ImportTask(this, nonNullDisplayName, result) as () -> Any?,
                        ImportResultAction(tracker) as (Any?) -> Unit).also {
                        it.invokeOnCompletion(ImportErrorHandler(this, nonNullDisplayName, tracker) as (Throwable?) -> Unit)
                    }
                }
            }
        }
    }
}
