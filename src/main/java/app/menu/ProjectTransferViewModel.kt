package app.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.ProjectPreferences
import app.project.importinfo.ImportedProjects
import app.navigation.TransportUtils
import app.usecase.UseCaseHolder
import kotlinx.coroutines.Job
import unnamed.ProjectExportTask

internal class ProjectTransferViewModel (@JvmField val useCaseFactory: UseCaseHolder) : ViewModel() {
    @JvmField
    var projectName : String? = null
    /** The project picked in the export dialog; it is the one backupProject backs up. */
    @JvmField
    var exportProjectName : String? = null
    @JvmField
    var importProgress : ImportProgress? = null
    var importJob : Job? = null
    @JvmField
    var sanitizeJob : Job? = null

    fun importProject(projectName: String, sanitizeTracker : ExportListener) {
        this.projectName = projectName
        sanitizeJob = TransportUtils.executeAsyncTask(viewModelScope,
            { sanitizeTracker.onExportStart() },
            GeoPackageFileLoader(this, projectName) as () -> Any?,
            ExportResultHandler(this, sanitizeTracker) as (Any?) -> Unit).also {
            // This runs once the job ends, whether it completed, failed or was cancelled.
            @Suppress("UNCHECKED_CAST")
            it.invokeOnCompletion(ExportErrorReporter(sanitizeTracker) as (Throwable?) -> Unit)
        }
    }

    /** Shares a project the same way it is exported: the tracker gets the project's file. */
    fun shareProject(projectName: String, shareTracker: ExportListener) {
        importProject(projectName, shareTracker)
    }

    fun buildSettings(): ImportedProjects {
        val settingsHelper = useCaseFactory.settingsHelper
        // This throws ClassCastException if the settings are not ProjectPreferences.
        val settings = settingsHelper.syleMexSettings as ProjectPreferences
        val extraProjects = settings.backupProjectName
        // importedProjects is a new list on every read, so the backup project is not added to the
        // stored set
        val projectList = (settings.importedProjects as ArrayList<String>).apply {
            if (extraProjects.isNotEmpty()) {
                add(extraProjects)
            }
        }
        // The backup name is passed on its own as well, even when it was already added to the
        // list.
        return ImportedProjects(projectList.toTypedArray(), settingsHelper.projectName, settings.backupProjectName)
    }

    fun backupProject(backupTracker : ProgressListener) {
        // This does nothing until the export dialog has set exportProjectName.
        exportProjectName?.let { name ->
            TransportUtils.runInBackground(viewModelScope,
                    ProjectExportTask(1, this, name, backupTracker) as () -> Any?)
        }
    }

    fun cancelExport() {
        // This clears the fields on a background task, so they may still be set when cancelExport
        // returns. The tracker is notified before its reference is dropped.
        TransportUtils.runInBackground(viewModelScope, {
            importProgress?.cancelled = true
            sanitizeJob = null
            importProgress = null
            importJob = null
        })
    }
}
