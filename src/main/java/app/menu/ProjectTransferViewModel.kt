package app.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.ProjectPreferences
import app.project.importinfo.ImportedProjects
import app.navigation.TransportUtils
import app.usecase.UseCaseHolder
import kotlinx.coroutines.Job

internal class ProjectTransferViewModel (val useCaseFactory: UseCaseHolder) : ViewModel() {
    private var projectName : String? = null
    var importTracker : ImportTrackerWrapper? = null
    var importJob : Job? = null
    private var sanitizeJob : Job? = null

    fun importProject(projectName: String, sanitizeTracker : ExportListener) {
        this.projectName = projectName
        sanitizeJob = TransportUtils.executeAsyncTask(viewModelScope,
            { sanitizeTracker.onExportStart() },
            GeoPackageFileLoader(this, projectName),
            ExportResultHandler(this, sanitizeTracker)).also {
            // This runs once the job ends, whether it completed, failed or was cancelled.
            it.invokeOnCompletion(ExportErrorReporter(sanitizeTracker))
        }
    }

    fun buildSettings(): ImportedProjects {
        val settingsHelper = useCaseFactory.projectSettingsHelper
        // This throws ClassCastException if the settings are not ProjectPreferences.
        val settings = settingsHelper.syleMexSettings as ProjectPreferences
        val extraProjects = settings.backupProjectName
        // The backup project is appended to the stored list itself, not to a copy
        val projectList = (settings.importedProjects as ArrayList<String>).apply {
            if (extraProjects.isNotEmpty()) {
                add(extraProjects)
            }
        }
        // The backup name is passed on its own as well, even when it was already added to the
        // list.
        return ImportedProjects(projectList.toTypedArray(), settingsHelper.projectName, settings.backupProjectName)
    }

    fun backupProject(backupTracker : BackupTracker) {
        // This does nothing until importProject has set projectName.
        projectName?.let { filepath ->
            TransportUtils.runInBackground(viewModelScope, {
                    useCaseFactory.copyModel.copyInternalToExternal(filepath, backupTracker)
            })
        }
    }

    fun cancelExport() {
        // This clears the fields on a background task, so they may still be set when cancelExport
        // returns. The tracker is notified before its reference is dropped.
        TransportUtils.runInBackground(viewModelScope, {
            importTracker?.onExportFailed()
            sanitizeJob = null
            importTracker = null
            importJob = null
        })
    }
}
