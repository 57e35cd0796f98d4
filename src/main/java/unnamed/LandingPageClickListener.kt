/*
 * Dispatches clicks from the landing screen to one of five actions, chosen by the stage given at
 * construction, with target cast to LandingPageActivity. Stage 0 opens a project. It lists the
 * saved project names in a single-choice dialog, with the name stored under "backup_project_name"
 * disabled. When no projects exist, it shows a confirm dialog instead. Stage 1 opens the file
 * picker, stage 2 the help screen, stage 3 installs the demo project on first use and opens it,
 * and stage 4 starts SyncActivity. Each branch reaches the activity through its presenter, and the
 * dialog and view steps run only while the presenter returns a view.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import app.geopackage.load.ActionClickListener
import app.geopackage.load.ConfirmSelectClickListener
import app.geopackage.load.DismissClickListener
import app.geopackage.load.ItemSelectClickListener
import app.landing.LandingPagePresenter as LandingPagePresenterImpl
import mil.nga.geopackage.GeoPackageFactory
import app.geo.install.GeoPackageInstaller
import app.geopackage.query.SharedPreferencesSettings
import app.navigation.TransportUtils
import app.storage.ui.DisabledItemAdapter
import com.zenvezo.discovermobile.R
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity
import com.zenvezo.discovermobile.projectmanager.sync.SyncActivity

/**
 * stage selects the branch in onClick, and target is cast inside each branch, so it must be the
 * type that branch expects or the cast throws; a stage outside 0 to 4 throws NullPointerException.
 */
class LandingPageClickListener(@JvmField val stage: Int, @JvmField val `target`: Any?) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (stage) {
      0 -> {
        val activity: LandingPageActivity = (target as LandingPageActivity?)!!
        val presenter: LandingPagePresenterImpl = activity.landingPagePresenter as LandingPagePresenterImpl
        // When the presenter has no view attached, the whole of stage 0 is skipped and the click
        // does nothing.
        if (presenter.getView() != null) {
          val projectNames: List<String> = presenter.useCaseFactory.backupSettings.projectNames
          val projects: Array<String> = projectNames.toTypedArray()
          val lastProject: String? = presenter.getLastProjectName()
          if (projects.isNotEmpty()) {
            val oView = presenter.getView()
            if (oView != null) {
              val fragment: LandingPageActivity = (oView as LandingPageActivity)
              val backupProjectName: String? = ((fragment.landingPagePresenter as LandingPagePresenterImpl).useCaseFactory
                .backupSettings.project as SharedPreferencesSettings).preferences.getString("backup_project_name", null)
              val onSelectedListener: ItemSelectClickListener = ItemSelectClickListener(fragment.landingPagePresenter, projects)
              val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(fragment)
              dialogBuilder.setTitle(R.string.menu_open_file)
              dialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE)
              // A true entry marks an enabled row: for projects ["A", "B"] with backup name "B"
              // the statuses are [true, false], so B is listed but disabled; with no backup name
              // stored, every entry is true.
              val projectStatuses: Array<Boolean?> = arrayOfNulls<Boolean>(projects.size)
              for (index in projects.indices) {
                projectStatuses[index] = projects[index] != backupProjectName
              }
              val adapter: DisabledItemAdapter = DisabledItemAdapter(fragment, R.layout.single_select_row, projects, projectStatuses)
              val onClickListener: ConfirmSelectClickListener = ConfirmSelectClickListener(projects, backupProjectName, fragment, onSelectedListener)
              // indexOf returns -1 when lastProject is null or not in the list, which leaves no
              // row checked when the dialog opens.
              dialogBuilder.setSingleChoiceItems(adapter, projects.indexOf(lastProject), onClickListener)
              dialogBuilder.show()
            }
          } else {
            // With no saved projects, the open event is logged and a confirm dialog with the
            // open-file hint is shown; its positive action goes to ActionClickListener with the
            // presenter.
            presenter.useCaseFactory.analyticsModule.logEvent("android_open_project", null)
            val oView = presenter.getView()
            if (oView != null) {
              val fragment: LandingPageActivity = (oView as LandingPageActivity)
              val landingPagePresenter = fragment.landingPagePresenter
              val dismissClickListener = DismissClickListener.INSTANCE
              TransportUtils.showConfirmDialog(fragment, R.string.menu_open_file, R.string.menu_open_file_hint, ActionClickListener(landingPagePresenter), dismissClickListener)
            }
          }
        }
      }
      1 -> {
        ((target as LandingPageActivity).landingPagePresenter as LandingPagePresenterImpl).openFilePicker()
      }
      2 -> {
        val oView = ((target as LandingPageActivity).landingPagePresenter as LandingPagePresenterImpl).getView()
        if (oView != null) {
          val fragment: LandingPageActivity = (oView as LandingPageActivity)
          fragment.activityNavigation.openHelpScreen(fragment)
        }
      }
      3 -> {
        val activity: LandingPageActivity = (target as LandingPageActivity?)!!
        val presenter: LandingPagePresenterImpl = activity.landingPagePresenter as LandingPagePresenterImpl
        val oView = presenter.getView()
        if (oView != null) {
          // The demo button is disabled here and this branch does not enable it again.
          val button: Button = (oView as LandingPageActivity).findViewById(R.id.demo_project)
          button.setEnabled(false)
        }
        presenter.useCaseFactory.analyticsModule
          .logEvent("android_open_demo_project", null)
        // The install flag lives in the same preferences as the backup settings and defaults to
        // false, so only a first tap, or one after the flag is lost, copies the demo database.
        val demoProjInstalled: Boolean = (presenter.useCaseFactory.backupSettings.project as SharedPreferencesSettings)
          .preferences.getBoolean("demo_proj_installed", false)
        if (!demoProjInstalled) {
          val geoPackageRepo: GeoPackageInstaller =
            GeoPackageInstaller(activity, GeoPackageFactory.getManager(activity))
          synchronized(geoPackageRepo) {
            // Any existing "Demo_Project" database is deleted before the asset copy, so the copy
            // does not land on top of an older file.
            geoPackageRepo.context.deleteDatabase("Demo_Project")
            geoPackageRepo.copyDatabaseFromAssets()
          }
          // The copied project is cleaned by the sanitize use case before the flag is set, so a
          // failure here leaves the flag false and the next tap reinstalls.
          val useCase = presenter.syleMexUseCaseFactory.getSanitizeProjectUseCase()
          useCase.clean("Demo_Project")
          val editor: SharedPreferences.Editor = (presenter.useCaseFactory.backupSettings.project as SharedPreferencesSettings)
            .preferences
            .edit()
          // apply writes the flag asynchronously; later taps read true and skip straight to
          // opening.
          editor.putBoolean("demo_proj_installed", true)
          editor.apply()
        }
        // The demo project is opened whether it was just installed or already present.
        presenter.openProject("Demo_Project")
      }
      4 -> {
        val activity: LandingPageActivity = (target as LandingPageActivity?)!!
        val defaultValue: Int = LandingPageActivity.DEFAULT_VALUE
        // SyncActivity is started with no extras.
        val intent: Intent = Intent(activity, SyncActivity::class.java)
        activity.startActivity(intent)
      }
      else -> throw NullPointerException()
    }
  }
}
