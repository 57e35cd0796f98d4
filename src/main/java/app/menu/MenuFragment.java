/*
 * Full-screen menu dialog that links its menu items to project actions and carries out the results
 * of the system pickers it starts. onResume attaches click listeners to views found through
 * getCachedView, and onPause removes them. Share and export first check that projects have been
 * imported, and share, export and the file picker do nothing while isProcessing is true.
 * onActivityResult routes by request code: an import result launches ChooseFileResultContinuation
 * on ioScope, a sanitize success calls the view model's backupProject, and an export result hands
 * an ExportCallback to importProject. ioScope's coroutines are cancelled in onDestroy.
 */
package app.menu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.android.support.DaggerDialogFragment;

import com.zenvezo.discovermobile.activities.main.MainActivity;
import com.zenvezo.discovermobile.generic_ui.compoundviews.MenuItem;
import com.zenvezo.discovermobile.projectmanager.R;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import app.project.backup.ProjectBackupManager;
import settings.store.ProjectSettingsHelper;
import app.ui.exit.navigation.ActivityNavigator;
import app.geopackage.load.MapStyleController;
import app.preferences.ProjectPreferences;
import app.project.dialog.DialogComponents;
import app.project.dialog.DialogHelper;
import app.project.dialog.ProjectDialogs;
import app.project.importinfo.ImportedProjects;
import app.project.status2.ProjectValidity;
import app.storage.copy.CopyFailReason;
import app.navigation.TransportUtils;
import app.geopackage.load.StyleConstants;

import unnamed.ConfirmDialogClickListener;
import unnamed.DismissClickListener;
import unnamed.MenuItemClickListener;

public abstract class MenuFragment extends DaggerDialogFragment implements ProgressListener {
    /**
     * Request codes for startActivityForResult. openFilePicker passes the literal 1, so it must
     * stay equal to RQ_CODE_IMPORT for its result to reach the import branch.
     */
    private static final int RQ_CODE_IMPORT = 1;
    private static final int RQ_CODE_SANITIZE = 2;
    private static final int RQ_CODE_EXPORT = 3;

    /**
     * Views by id, filled lazily by getCachedView and emptied in onDestroyView so views of a
     * destroyed hierarchy are not handed out.
     */
    public HashMap _$_findViewCache;
    /**
     * Holds the project names and jobs for transfers and reaches project use cases through
     * useCaseFactory; it is read without null checks, so it must be set before any callback runs.
     */
    public ProjectTransferViewModel menuViewModel;
    public StyleConstants styleConstants;
    public ProjectActions activityCallback;
    public MapStyleController projectStyleAdjuster;
    public ActivityNavigator projectLoader;
    /**
     * When true, the share and export buttons and openFilePicker ignore the request.
     */
    public boolean isProcessing;
    /**
     * Authority of the app's FileProvider, through which a shared project file is handed to
     * other apps.
     */
    public String authorityProvider = "com.zenvezo.discovermobile.provider";

    /**
     * A supervisor parent, so one failing coroutine in ioScope does not cancel its siblings.
     */
    public final CompletableJob parentJob = SupervisorKt.SupervisorJob(null);

    /**
     * Main-thread scope whose coroutines are children of parentJob, so the cancel in onDestroy
     * stops them all.
     */
    public final CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.parentJob));
    /**
     * This scope gets its own job rather than parentJob, so onDestroy's cancel does not reach
     * coroutines started in it.
     */
    public final CoroutineScope exportScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    public final CoroutineExceptionHandler exceptionHandler = new ErrorHandler(CoroutineExceptionHandler.Key, this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        // Cancels every coroutine launched in ioScope, such as the import continuation.
        parentJob.cancel((CancellationException) null);
        super.onDestroy();
    }

    /**
     * Does nothing here; subclasses may override it, and it runs before each isProcessing check.
     */
    public void ensureReady() {
    }

    /**
     * Subclasses wire the settings item; onResume calls this on each resume with the cached
     * settings view.
     */
    public abstract void setupSettingsButton(MenuItem menuItemSettings);

    /**
     * A cached null counts as a miss, so a view not found earlier is looked up again. Without a
     * root view nothing is cached and null is returned.
     */
    public View getCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public final ProjectTransferViewModel getMenuViewModel() {
        return menuViewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the sanitize code, a missing Intent always stops the sanitize job and the export;
        // for the export code it does so only when the result is RESULT_CANCELED. An import
        // without data is ignored.
        if (data == null) {
            // No data returned: stop any pending export work
            if (requestCode == RQ_CODE_SANITIZE
                    || (requestCode == RQ_CODE_EXPORT && resultCode == Activity.RESULT_CANCELED)) {

                Job sanitizeJob = menuViewModel.sanitizeJob;
                if (sanitizeJob != null) {
                    sanitizeJob.cancel((CancellationException) null);
                }
                menuViewModel.cancelExport();

            }
            return;
        }

        final Uri uri = data.getData();

        switch (requestCode) {

            case RQ_CODE_EXPORT:
                final String projectToExport = menuViewModel.exportProjectName;

                // The export goes ahead only when the picker returned a Uri and the view model
                // still holds the name of the project to export; the result code is not checked
                // here.
                if (uri != null && projectToExport != null) {
                    exportProject(projectToExport, uri);
                }

                break;

            case RQ_CODE_SANITIZE:
                if (resultCode == Activity.RESULT_OK) {
                    launchImportPicker();

                } else {
                    // Any result other than RESULT_OK aborts: pending work is cancelled and, when
                    // attached with a current project, a share failure with reason UNK is shown.
                    Job sanitizeJob = menuViewModel.sanitizeJob;
                    if (sanitizeJob != null) {
                        sanitizeJob.cancel((CancellationException) null);
                    }
                    menuViewModel.cancelExport();
                    Context ctx = getContext();
                    if (ctx != null) {
                        String currentProject = menuViewModel.projectName;
                        if (currentProject != null) {
                            ProjectDialogs.showShareFailure(ctx, CopyFailReason.UNK,
                                    currentProject);
                        }
                    }
                }

                break;

            case RQ_CODE_IMPORT:
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    // The chosen Uri is processed on ioScope, with errors routed to
                    // exceptionHandler.
                    BuildersKt.launch(ioScope, exceptionHandler, CoroutineStart.DEFAULT,
                            new ChooseFileResultContinuation(this, uri, null));

                }
                break;
        }
    }

    /**
     * Static so listeners can call it with the fragment. Any exception raised while starting the
     * chooser is caught and ignored, and a detached fragment gets a null chooser title.
     */
    public static final void openFilePicker(MenuFragment menuFragment) {
        menuFragment.ensureReady();

        if (!menuFragment.isProcessing) {
            try {
                Context ctx = menuFragment.getContext();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                menuFragment.startActivityForResult(Intent.createChooser(intent,
                        ctx != null ? ctx.getString(R.string.action_choose_file) : null), 1);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called after a successful sanitize result; it asks the view model to back up the project,
     * passing this fragment.
     */
    public void launchImportPicker() {
        ProjectTransferViewModel menuViewModel = this.menuViewModel;
        menuViewModel.backupProject(this);
    }

    /**
     * Wraps the target Uri and project name in an ExportCallback, which the view model's
     * importProject receives together with the project name.
     */
    public void exportProject(String projectToExport, Uri uri) {
        ExportCallback exportTracker = new ExportCallback(this, projectToExport, uri);

        ProjectTransferViewModel menuViewModel = this.menuViewModel;
        menuViewModel.importProject(projectToExport, exportTracker);
    }

    /**
     * Works out a ProjectValidity and opens the project only when it is OK. While attached it then
     * shows a dialog chosen by the status ordinal, and a refresh always follows 100 ms later.
     */
    public static final void validateAndOpenProject(MenuFragment menuFragment, String projectName) {
        ProjectValidity okStatus = ProjectValidity.OK;
        ProjectTransferViewModel menuViewModel = menuFragment.menuViewModel;
        ProjectBackupManager backupManager = menuViewModel.useCaseFactory.getProjectUseCase();

        ProjectValidity openProjectStatus;
        checkProject:
        {
            // A project with neither spatial nor attribute data is EMPTY, and its version is never
            // read.
            if (backupManager.hasSpatialData(projectName) || backupManager.hasAttributeData(projectName)) {
                int importedPackageVersion;
                ProjectTransferViewModel menuViewModel2 = menuFragment.menuViewModel;
                // A NullPointerException while reading the version maps to ERROR and any other
                // exception to FAULTY; either ends the check at once.
                try {
                    importedPackageVersion = menuViewModel2.useCaseFactory.getProjectUseCase().readProjectVersion(projectName);
                } catch (NullPointerException e) {
                    openProjectStatus = ProjectValidity.ERROR;
                    break checkProject;
                } catch (Exception ex) {
                    openProjectStatus = ProjectValidity.FAULTY;
                    break checkProject;
                }
                // Package versions 1 and 2 can be opened
                if (importedPackageVersion != 1 && importedPackageVersion != 2) {
                    // Inside this branch the version is neither 1 nor 2, so above 1 means 3 or
                    // more (3 gives PROJECT_VERSION_TOO_NEW). The rest, such as 0 or a negative
                    // number, give PROJECT_VERSION_TOO_OLD.
                    if (importedPackageVersion > 1) {
                        openProjectStatus = ProjectValidity.PROJECT_VERSION_TOO_NEW;
                    } else {
                        openProjectStatus = ProjectValidity.PROJECT_VERSION_TOO_OLD;
                    }
                } else {
                    openProjectStatus = okStatus;
                }
            } else {
                openProjectStatus = ProjectValidity.EMPTY;
            }
        }
        // Opening does not return early; the dialog switch and the delayed refresh still run
        // afterwards.
        if (openProjectStatus == okStatus) {
            menuFragment.openProject(projectName);
        }

        Context context = menuFragment.getContext();
        if (context != null) {
            // Explain why the project could not be opened
            switch (openProjectStatus.ordinal()) {
                // Cases follow the declaration order of the ProjectValidity constants, so
                // reordering that enum changes which message appears; ordinal 4 and any higher
                // ones show nothing.
                case 0:
                    DialogHelper.INSTANCE.showDialog(new DialogComponents(context, R.string.open_project_failed_dialog_title, R.string.faulty_package, null, 8));
                    break;
                case 1:
                    DialogHelper.INSTANCE.showDialog(new DialogComponents(context, R.string.open_project_failed_dialog_title, R.string.upgrade_project_message, null, 8));
                    break;
                case 2:
                    DialogHelper.INSTANCE.showDialog(new DialogComponents(context, R.string.open_project_failed_dialog_title, R.string.upgrade_app_message, new ConfirmDialogClickListener(25, context)));
                    break;
                case 3:
                    DialogHelper.INSTANCE.showDialog(new DialogComponents(context, R.string.open_project_failed_dialog_title, R.string.cannot_open_project, null, 8));
                    break;
                case 5:
                    DialogHelper.INSTANCE.showDialog(new DialogComponents(context, R.string.open_project_failed_dialog_title, R.string.empty_package, null, 8));
                    break;
                default:
                    break;
            }
        }

        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new RefreshRunnable(menuFragment), 100L);
    }

    /**
     * Preferences are updated even when detached; only the style step needs a context.
     */
    public void openProject(String projectName) {
        ProjectTransferViewModel menuViewModel = this.menuViewModel;
        ProjectSettingsHelper settingsHelper = menuViewModel.useCaseFactory.getSettingsHelper();
        ((ProjectPreferences) settingsHelper.syleMexSettings).setProjectName(projectName);
        ((ProjectPreferences) settingsHelper.syleMexSettings).setHasNewProject(false);

        Context ctx = getContext();
        if (ctx != null) {
            MapStyleController projectStyleAdjuster = this.projectStyleAdjuster;
            // Colors come from the layer_colors array and the dimensions are converted to pixels;
            // line_stroke_width is passed for two consecutive parameters.
            projectStyleAdjuster.applyStyle(projectName, TransportUtils.loadColorList(ctx, R.array.layer_colors), ctx.getResources().getDimensionPixelSize(R.dimen.symbol_size), ctx.getResources().getDimensionPixelSize(R.dimen.line_stroke_width), ctx.getResources().getDimensionPixelSize(R.dimen.line_stroke_width), ctx.getResources().getDimensionPixelSize(R.dimen.buffer_stroke_width),
                    null);
        }
    }

    public void resetLastProject() {
        ProjectTransferViewModel menuViewModel = this.menuViewModel;
        ((ProjectPreferences) menuViewModel.useCaseFactory.getSettingsHelper().syleMexSettings).setProjectName("");
    }

    public void clearViewCache() {
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * The shared progress dialog is dismissed and cleared before the failure message runs, so the
     * message does not appear under a dialog the user cannot close.
     */
    public void handleOperationFailure(CopyFailReason failReason, Function0<Unit> showFailMessageFunction) {
        if (ProjectDialogs.progressDialog != null) {
            ProjectDialogs.progressDialog.dismiss();
        }

        ProjectDialogs.progressDialog = null;
        showFailMessageFunction.invoke();
    }

    public void setupShareButton(MenuItem menuItemShare) {
        menuItemShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MenuFragment menuFragment = MenuFragment.this;
                menuFragment.ensureReady();
                // ensureReady runs first, and the share dialog only proceeds when isProcessing is
                // false.
                if (!menuFragment.isProcessing) {
                    ImportedProjects importedProjects = menuFragment.menuViewModel.buildSettings();
                    menuFragment.checkImportedProjects(importedProjects,
                            new ShareDialogShower(menuFragment, importedProjects), R.string.share_project_dialog_title);
                }
            }
        });
    }

    public void setupExportButton(MenuItem menuItemExport) {
        menuItemExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MenuFragment menuFragment = MenuFragment.this;
                menuFragment.ensureReady();
                if (!menuFragment.isProcessing) {
                    ImportedProjects importedProjects = menuFragment.menuViewModel.buildSettings();
                    menuFragment.checkImportedProjects(importedProjects,
                            new ExportDialogShower(menuFragment, importedProjects), R.string.export_project_dialog_title);
                }
            }
        });
    }

    public final void checkImportedProjects(ImportedProjects importedProjects, Function0<Unit> continueAction, int titleRes) {
        // With at least one imported project the action runs at once. An empty list instead shows
        // a question whose yes button runs a FragmentRefresher for the same title.
        if (importedProjects.importedProjectNameList.length != 0) {
            continueAction.invoke();
        } else {
            Context ctx = this.getContext();
            if (ctx != null) {
                FragmentRefresher positiveButtonAction = new FragmentRefresher(this, titleRes);
                String message = ctx.getResources().getString(R.string.no_projects_imported);
                AlertDialog alertDialog = new AlertDialog.Builder(ctx).setTitle(titleRes).setMessage(message)
                        .setPositiveButton(R.string.yes, new ConfirmDialogClickListener(23, positiveButtonAction))
                        .setNegativeButton(R.string.no, DismissClickListener.dismissFirst).show();
                // Neither an outside touch nor back closes the question, so the user must answer
                // yes or no.
                if (alertDialog != null) {
                    alertDialog.setCanceledOnTouchOutside(false);
                }

                if (alertDialog != null) {
                    alertDialog.setCancelable(false);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    /**
     * Listeners are attached here and removed in onPause, so clicks while paused start nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        int menuItemOpenId = R.id.menu_item_open;
        ((MenuItem) this.getCachedView(menuItemOpenId)).setOnClickListener(new MenuItemClickListener(0, this));
        ProjectTransferViewModel menuViewModel = this.menuViewModel;
        SharedPreferences sharedPreferences = ((ProjectPreferences) menuViewModel.useCaseFactory.getSettingsHelper().syleMexSettings).sharedPreferences;
        // A pending new project shows the Open item in bold and makes its new-project badge
        // visible.
        if (sharedPreferences.getBoolean("has_new_project", false)) {
            MenuItem menuItemOpen = (MenuItem) this.getCachedView(menuItemOpenId);
            ((TextView) menuItemOpen.findViewById(com.zenvezo.discovermobile.generic_ui.R.id.text_action)).setTypeface(null, Typeface.BOLD);
            ImageView icNew = (ImageView) menuItemOpen.findViewById(com.zenvezo.discovermobile.generic_ui.R.id.ic_new);
            icNew.setVisibility(View.VISIBLE);
        }

        ((MenuItem) this.getCachedView(R.id.menu_item_close)).setOnClickListener(new MenuItemClickListener(1, this));
        ((MenuItem) this.getCachedView(R.id.menu_item_import)).setOnClickListener(new MenuItemClickListener(2, this));
        ((MenuItem) this.getCachedView(R.id.menu_item_sync)).setOnClickListener(new MenuItemClickListener(3, this));
        MenuItem menuItem = (MenuItem) this.getCachedView(R.id.menu_item_share);
        this.setupShareButton(menuItem);
        menuItem = (MenuItem) this.getCachedView(R.id.menu_item_export);
        this.setupExportButton(menuItem);
        menuItem = (MenuItem) this.getCachedView(R.id.menu_item_settings);
        this.setupSettingsButton(menuItem);
        ((MenuItem) this.getCachedView(R.id.menu_item_about)).setOnClickListener(new MenuItemClickListener(4, this));
        ((MenuItem) this.getCachedView(R.id.menu_item_help)).setOnClickListener(new MenuItemClickListener(5, this));
        ((ImageView) this.getCachedView(R.id.ic_close_menu)).setOnClickListener(new MenuItemClickListener(6, this));
    }

    /**
     * Each view is fetched through getCachedView, which returns null without a root view; the
     * casts and calls that follow assume the views still exist.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((MenuItem) this.getCachedView(R.id.menu_item_open)).setOnClickListener(null);
        ((MenuItem) this.getCachedView(R.id.menu_item_close)).setOnClickListener(null);
        ((MenuItem) this.getCachedView(R.id.menu_item_import)).setOnClickListener(null);
        ((MenuItem) this.getCachedView(R.id.menu_item_sync)).setOnClickListener(null);
        ((MenuItem) this.getCachedView(R.id.menu_item_share)).setOnClickListener(null);
        ((MenuItem) this.getCachedView(R.id.menu_item_export)).setOnClickListener(null);
        ((MenuItem) this.getCachedView(R.id.menu_item_settings)).setOnClickListener(null);
        ((MenuItem) this.getCachedView(R.id.menu_item_about)).setOnClickListener(null);
        ((MenuItem) this.getCachedView(R.id.menu_item_help)).setOnClickListener(null);
        ((ImageView) this.getCachedView(R.id.ic_close_menu)).setOnClickListener(null);
    }

    /**
     * Only true clears the saved project name; false leaves the preferences untouched.
     */
    public void resetIfRequested(boolean reset) {
        if (reset) {
            resetLastProject();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // It is reapplied on each start so the window fills the screen.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme());
        // It must be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Uses the bottom-sheet animation style for the window's enter and exit transitions.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
            }
        }

        Window dialogWindow1 = dialog.getWindow();
        if (dialogWindow1 != null) {
            dialogWindow1.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        dialogWindow1 = dialog.getWindow();
        if (dialogWindow1 != null) {
            // -1 is MATCH_PARENT, so the window fills both dimensions, as in onStart.
            dialogWindow1.setLayout(-1, -1);
        }

        dialog.show();
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the menu-open flag on the host; the cast requires activityCallback to be a
        // MainActivity, otherwise a ClassCastException follows.
        ProjectActions activityCallback = this.activityCallback;
        if (activityCallback != null) {
            ((MainActivity) activityCallback).isMenuOpen = false;
        }

    }

}
