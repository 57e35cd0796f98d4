/*
 * Presenter for the landing screen: it imports GeoPackage files through a background
 * GeoPackageLoadTask, drives the shared ProgressDialogs.dialog while the import runs, records
 * imported project names in preferences, and opens a project after checking its stored settings.
 * The view is held only through a WeakReference, and each UI step calls getView() first, so after
 * detachView() or once the view is collected those steps do nothing. The injected fields act as
 * late-initialized properties: reading one before it is set throws an uninitialized-property
 * exception. Progress dialogs live in the static ProgressDialogs.dialog field, which the import
 * methods here replace, update or dismiss.
 */
package app.landing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.io.GeoPackageIOUtils;

import app.geopackage.load.ConfirmClickListener;
import app.geopackage.load.GeoPackageLoadTask;
import app.geopackage.load.MapStyleController;
import app.geopackage.load.ProgressDialogs;
import app.geopackage.load.ProjectNavigator;
import app.geopackage.load.StyleHost;
import app.geopackage.query.SharedPreferencesSettings;
import app.navigation.TransportUtils;
import app.settings.backup.BackupSettings;
import app.sync.ServiceContainer;
import app.usecase.UseCaseHolder;
import app.util.text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import com.zenvezo.discovermobile.R;

public final class LandingPagePresenter implements LandingPagePresenterContract, StyleHost<LandingPageView> {
    /**
     * Source of settings and readers; saving, opening or querying projects before it is set
     * throws.
     */
    public ServiceContainer useCaseFactory;

    /**
     * Applies layer colours and stroke sizes when a project opens; it must be set before
     * openProject reaches the styling step.
     */
    public MapStyleController defaultLayerStyleHandler;

    /**
     * Import task last started by handleLoadGeoPackageRequest; null until the first import.
     */
    public GeoPackageLoadTask loaderTask;

    /**
     * Returned by getSyleMexUseCaseFactory, which throws while it is still unset.
     */
    public UseCaseHolder syleMexUseCaseFactory;

    /**
     * Null before attachView and after detachView; its referent can also vanish when the view is
     * garbage collected.
     */
    public WeakReference<LandingPageView> viewRef;

    /**
     * Appends a name to the "imported_projects" string set: the stored set is copied into a list,
     * the name added, and a new HashSet written back with apply(), which saves asynchronously.
     * Adding a name already present leaves the set unchanged, because the HashSet drops the
     * duplicate.
     */
    public final void saveImportedProject(String projectName) {
        ServiceContainer factory = this.useCaseFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
        }

        // The project settings must be a SharedPreferencesSettings; any other implementation makes
        // this cast throw ClassCastException.
        SharedPreferencesSettings settings = (SharedPreferencesSettings) factory.backupSettings.project;
        Set<String> savedProjects = TextUtils2.getStringSetPref(settings.preferences, "imported_projects");
        ArrayList<String> projects = new ArrayList<>(savedProjects);
        projects.add(projectName);
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putStringSet("imported_projects", new HashSet<>(projects));
        editor.apply();
    }

    /**
     * Dismisses the shared dialog only while a view is attached; with no view the dialog is left
     * as it is.
     */
    public void dismissProgressDialog() {
        if (this.getView() != null) {
            ProgressDialogs.dismissProgressDialog();
        }

    }

    /**
     * Shows an indeterminate dialog whose message is just the project name, because formatMessage
     * gets no size text here.
     */
    public final void showImportProgress(String projectName, Uri projectUri) {
        LandingPageView view = this.getView();
        if (view != null) {
            String message = this.formatMessage(projectName, null);
            LandingPageActivity activity = (LandingPageActivity) view;
            // The activity's presenter is handed to the dialog factory; if the activity has not
            // set it yet, this throws.
            LandingPagePresenterContract presenter = activity.landingPagePresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("landingPagePresenter");
            }

            ProgressDialogs.dialog = ProgressDialogs.createProgressDialog(activity, message, presenter);
            // mutate() gives this drawable its own state, so the accent tint applied with SRC_IN
            // does not spread to other users of the same indeterminate drawable.
            Drawable colouredDrawable = new ProgressBar(activity).getIndeterminateDrawable().mutate();
            int color = activity.getColor(R.color.colorAccent);
            colouredDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            ProgressDialogs.dialog.setIndeterminateDrawable(colouredDrawable);
            ProgressDialogs.dialog.show();
        }

    }

    /**
     * Before the view is dropped, a running import task is cancelled with thread interruption; in
     * any other task state, or with no task, the dialog is dismissed directly. The check means
     * getView() != null, so if the view was already collected nothing runs and viewRef is not
     * cleared.
     */
    @Override
    public void detachView() {
        if ((this.getView() == null ? 1 : 0) == 0) {
            AsyncTask task = this.loaderTask;
            if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                task.cancel(true);
            } else {
                this.dismissProgressDialog();
            }

            WeakReference<LandingPageView> reference = this.viewRef;
            if (reference == null) {
                Intrinsics.throwNpe();
            }

            // Clearing and nulling the reference makes every later getView() return null, turning
            // the view-dependent methods into no-ops until attachView runs again.
            reference.clear();
            this.viewRef = null;
        }

    }

    /**
     * Replaces any previous reference without clearing it; the weak reference does not by itself
     * keep the activity reachable.
     */
    @Override
    public void attachView(LandingPageView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * On the first call where the shared dialog is missing or still indeterminate, it swaps in a
     * horizontal dialog with maximum 100 whose message adds the formatted byte count under the
     * name. Later calls find that dialog determinate and only move the bar, so the size text keeps
     * the first call's value. A null progress performs only the swap.
     */
    public final void updateImportProgress(Integer progress, long importedBytes, String projectName, Uri projectUri) {
        if (this.getView() != null) {
            LandingPageView view = this.getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }

            LandingPageActivity activity = (LandingPageActivity) view;

            ProgressDialog currentDialog = ProgressDialogs.dialog;
            // A null dialog counts as not determinate, so it also triggers the swap.
            boolean determinate = currentDialog != null && !currentDialog.isIndeterminate();

            if (!determinate) {
                String formattedBytes = GeoPackageIOUtils.formatBytes(importedBytes);

                // For example, a name "Roads" and formatted size S give the message "Roads", a
                // blank line, then S.
                String importedSize = TextUtils2.formatAndCheckD(new Object[]{formattedBytes}, 1, "\n\n%s", "java.lang.String.format(format, *args)");
                LandingPageView currentView = this.getView();
                if (currentView != null) {
                    String message = this.formatMessage(projectName, importedSize);
                    LandingPageActivity dialogActivity = (LandingPageActivity) currentView;
                    LandingPagePresenterContract presenter = dialogActivity.landingPagePresenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingPagePresenter");
                    }

                    ProgressDialog dialog = ProgressDialogs.createProgressDialog(dialogActivity, message, presenter);
                    // Style 1 is ProgressDialog.STYLE_HORIZONTAL, the bar that shows a numeric
                    // progress value.
                    dialog.setProgressStyle(1);
                    dialog.setProgressDrawable(dialogActivity.getResources().getDrawable(R.drawable.progressbar_states, dialogActivity.getTheme()));
                    dialog.setIndeterminate(false);
                    dialog.setMax(100);
                    // The old dialog is dismissed before the field is overwritten, so it does not
                    // stay on screen with nothing referring to it.
                    ProgressDialogs.dismissProgressDialog();
                    ProgressDialogs.dialog = dialog;
                    dialog.show();
                }
            }
        }

        // Progress goes to whatever dialog is now shared; with the maximum of 100, a value of 40
        // fills 40 percent of the bar.
        if (progress != null && this.getView() != null) {
            int value = progress;
            ProgressDialogs.dialog.setProgress(value);
        }

    }

    /**
     * Records the project through saveImportedProject, with no further steps.
     */
    public final void recordImportedProject(String projectName) {
        this.saveImportedProject(projectName);
    }

    /**
     * Asks the system for a file of any type through a chooser; the pick comes back to the
     * activity's result handler under request code 3342, which that handler has to match. Any
     * exception while starting the chooser is swallowed, so the call then has no visible effect.
     */
    public void openFilePicker() {
        LandingPageView view = this.getView();
        if (view != null) {
            LandingPageActivity activity = (LandingPageActivity) view;
            try {
                Intent chooseFile = new Intent("android.intent.action.GET_CONTENT");
                chooseFile.setType("*/*");
                activity.startActivityForResult(Intent.createChooser(chooseFile, activity.getString(R.string.action_choose_file)), 3342);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Imports the GeoPackage picked with the file picker. The running import can be cancelled from
     * its progress dialog, and is cancelled when the view detaches.
     */
    @Override
    public void handleLoadGeoPackageRequest(Uri uri, String path) {
        LandingPageView view = this.getView();
        if (view != null) {
            // Kept in loaderTask so detachView can cancel it while it runs; an earlier task held
            // there is overwritten, not cancelled.
            this.loaderTask = new GeoPackageLoadTask(this, (LandingPageActivity) view, uri, path);
            this.loaderTask.execute();
        }
    }

    /**
     * Returns null when nothing was attached, after detachView, or once the weakly held view has
     * been collected.
     */
    public LandingPageView getView() {
        WeakReference<LandingPageView> reference = this.viewRef;
        return reference != null ? reference.get() : null;
    }

    /**
     * Concatenates the name with the optional size text, treating null as empty: ("Roads", null)
     * gives "Roads".
     */
    public final String formatMessage(String projectName, String importedSize) {
        String size;
        if (importedSize == null) {
            size = "";
        } else {
            size = importedSize;
        }

        String message = TextUtils2.formatAndCheckD(new Object[]{projectName, size}, 2, "%s%s", "java.lang.String.format(format, *args)");
        return message;
    }

    /**
     * Opening runs in a fixed order: reject the project already recorded as last opened, check
     * that settings exist for it, read its integer code, then route on that code. Every failure
     * path re-enables the demo button except the already-opened case, which only shows a message.
     */
    public void openProject(String projectName) {
        Intrinsics.checkParameterIsNotNull(projectName, "projectName");
        // areEqual is null-safe, so a null last project name never matches a given name.
        if (Intrinsics.areEqual(projectName, this.getLastProjectName())) {
            LandingPageView view = this.getView();
            if (view != null) {
                LandingPageActivity activity = (LandingPageActivity) view;
                String template = activity.getString(R.string.project_already_opened);
                Intrinsics.checkExpressionValueIsNotNull(template, "this.getString(R.string.project_already_opened)");
                String message = String.format(template, Arrays.copyOf(new Object[]{projectName}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");

                TransportUtils.showMessageDialog(activity, R.string.open_project_dialog_title, message);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(projectName, "projectName");
            ServiceContainer factory = this.useCaseFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
            }

            BackupSettings projectLoader = factory.backupSettings;
            // Either boolean read can mark the project as present; it counts as missing only when
            // both are false.
            boolean projectFound = projectLoader.readBooleanOrFalse(projectName) || projectLoader.readBoolean(projectName);

            if (!projectFound) {
                LandingPageView view = this.getView();
                if (view != null) {
                    TransportUtils.showErrorDialog((LandingPageActivity) view, R.string.open_project_failed_dialog_title, R.string.empty_package);
                }

                view = this.getView();
                if (view != null) {
                    ((LandingPageActivity) view).enableDemoButton();
                }
            } else {
                int result;
                // Read failures are split by type: a GeoPackageException shows faulty_package, a
                // NullPointerException shows cannot_open_project, and both return after
                // re-enabling the demo button.
                try {
                    ServiceContainer validationFactory = this.useCaseFactory;
                    if (validationFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                    }

                    result = validationFactory.intPreferenceReader.readInt(projectName);
                } catch (GeoPackageException e) {
                    LandingPageView errorView = this.getView();
                    if (errorView != null) {
                        TransportUtils.showErrorDialog((LandingPageActivity) errorView, R.string.open_project_failed_dialog_title, R.string.faulty_package);
                    }

                    errorView = this.getView();
                    if (errorView != null) {
                        ((LandingPageActivity) errorView).enableDemoButton();
                    }

                    return;
                } catch (NullPointerException e) {
                    LandingPageView errorView = this.getView();
                    if (errorView != null) {
                        TransportUtils.showErrorDialog((LandingPageActivity) errorView, R.string.open_project_failed_dialog_title, R.string.cannot_open_project);
                    }

                    errorView = this.getView();
                    if (errorView != null) {
                        ((LandingPageActivity) errorView).enableDemoButton();
                    }

                    return;
                }

                ServiceContainer loaderFactory = this.useCaseFactory;
                if (loaderFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                }

                // Throws NullPointerException if mapPreferences is unset; this sits outside the
                // try, so that failure does not become a dialog.
                Objects.requireNonNull(loaderFactory.mapPreferences);
                // Codes 1 and 2 open the project; every other value goes to the default branch.
                switch (result) {
                    case 1:
                    case 2: {
                        ServiceContainer settingsFactory = this.useCaseFactory;
                        if (settingsFactory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
                        }

                        SharedPreferences preferences = ((SharedPreferencesSettings) settingsFactory.backupSettings.project).preferences;
                        SharedPreferences.Editor editor = preferences.edit();
                        // The name is stored as "project_name" before styling, even when the view
                        // is already gone and no styling happens.
                        editor.putString("project_name", projectName);
                        editor.apply();
                        LandingPageView colorView = this.getView();
                        List<Integer> colors;
                        if (colorView != null) {
                            colors = TransportUtils.loadColorList(((LandingPageActivity) colorView).getApplicationContext(), R.array.layer_colors);
                            Intrinsics.checkExpressionValueIsNotNull(colors, "getColorList(applicationContext, layerStyleResId)");
                        } else {
                            colors = null;
                        }

                        if (this.getView() != null) {
                            MapStyleController handler = this.defaultLayerStyleHandler;
                            if (handler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("defaultLayerStyleHandler");
                            }

                            LandingPageView styleView = this.getView();
                            if (styleView == null) {
                                Intrinsics.throwNpe();
                            }

                            // Each dimension read fetches the view again and throws if it was
                            // collected in between; polygons take line_stroke_width, the same
                            // resource as lines.
                            int pointSize = ((LandingPageActivity) styleView).getPixelDimension(R.dimen.symbol_size);
                            styleView = this.getView();
                            if (styleView == null) {
                                Intrinsics.throwNpe();
                            }

                            int lineSize = ((LandingPageActivity) styleView).getPixelDimension(R.dimen.line_stroke_width);
                            styleView = this.getView();
                            if (styleView == null) {
                                Intrinsics.throwNpe();
                            }

                            int polygonSize = ((LandingPageActivity) styleView).getPixelDimension(R.dimen.line_stroke_width);
                            styleView = this.getView();
                            if (styleView == null) {
                                Intrinsics.throwNpe();
                            }

                            int bufferSize = ((LandingPageActivity) styleView).getPixelDimension(R.dimen.buffer_stroke_width);
                            // The sizes are pixel values from getPixelDimension; a
                            // ProjectNavigator built from this presenter goes to the style
                            // controller with them.
                            handler.applyStyle(projectName, colors, pointSize, lineSize, polygonSize, bufferSize, new ProjectNavigator(this));
                        }
                        break;
                    }
                    default: {
                        LandingPageView failedView = this.getView();
                        if (failedView != null) {
                            ((LandingPageActivity) failedView).enableDemoButton();
                        }

                        // A code above 2, for example 3, shows upgrade_app_message with a
                        // ConfirmClickListener; a code of 0 or below shows upgrade_project_message
                        // as an error.
                        if (result > 1) {
                            LandingPageView dialogView = this.getView();
                            if (dialogView != null) {
                                LandingPageActivity activity = (LandingPageActivity) dialogView;
                                TransportUtils.showDialogWithListener(activity, R.string.open_project_failed_dialog_title, R.string.upgrade_app_message, new ConfirmClickListener(activity));
                            }
                        } else {
                            LandingPageView errorView = this.getView();
                            if (errorView != null) {
                                TransportUtils.showErrorDialog((LandingPageActivity) errorView, R.string.open_project_failed_dialog_title, R.string.upgrade_project_message);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Can be called from a background thread: the dialog is built inside runOnUiThread, which runs
     * at once when already on the UI thread.
     */
    public final void showProgressDialog() {
        LandingPageView view = this.getView();
        if (view != null) {
            LandingPageActivity activity = (LandingPageActivity) view;
            activity.runOnUiThread(new ProgressDialogShower(activity));
        }

    }

    /**
     * The last project name comes from the backup settings; openProject compares against it to
     * catch a project that is already open.
     */
    public String getLastProjectName() {
        ServiceContainer factory = this.useCaseFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
        }

        BackupSettings projectLoader = factory.backupSettings;
        Intrinsics.checkExpressionValueIsNotNull(projectLoader, "useCaseFactory.projectLoaderUseCase()");
        return projectLoader.getBackupProjectName();
    }

    /**
     * Throws an uninitialized-property exception while syleMexUseCaseFactory is unset.
     */
    public final UseCaseHolder getSyleMexUseCaseFactory() {
        UseCaseHolder holder = this.syleMexUseCaseFactory;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleMexUseCaseFactory");
        }

        return holder;
    }
}
