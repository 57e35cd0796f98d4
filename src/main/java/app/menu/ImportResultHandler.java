/*
 * Reports the outcome of importing one project and offers to open it. onImportResult begins by
 * calling ProjectDialogs.dismissProgressDialog. For any status other than OK it then shows the
 * import-failure dialog. For OK it shows a success prompt whose Yes button runs a
 * MainActionRunnable bound to this handler. The class is also the ImportTracker that
 * ImportProgress, ImportErrorHandler and ImportResultAction cast to, and it carries the fragment,
 * project name and URI they need.
 */
package app.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import com.zenvezo.discovermobile.projectmanager.R;

import app.project.dialog.ProjectDialogs;
import app.project.status.ExportStatus;
import unnamed.ConfirmDialogClickListener;
import unnamed.DismissClickListener;
import unnamed.MainActionRunnable;

public final class ImportResultHandler implements ImportTracker {
        public final MenuFragment menuFragment;
        public final String projectName;
        public final Uri uri;

        public ImportResultHandler(MenuFragment menuFragment, String projectName, Uri uri) {
            this.menuFragment = menuFragment;
            this.projectName = projectName;
            this.uri = uri;
        }

        public void onImportResult(ExportStatus importResult) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(importResult, "importResult");
            // Dismissal comes before the context checks, so a detached fragment still loses its
            // progress dialog even though no result is shown.
            ProjectDialogs.dismissProgressDialog();
            if (importResult != ExportStatus.OK) {
                Context context = menuFragment.getContext();
                if (context != null) {
                    ProjectDialogs.showImportFailure(context, importResult, projectName);
                }
                return;
            }
            Context context = menuFragment.getContext();
            if (context != null) {
                MainActionRunnable openAction = new MainActionRunnable(20, this);
                int title = R.string.import_succeeded_title;
                int message = R.string.open_imported_project;
                String messageText = context.getResources().getString(message);
                AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(messageText)
                        .setPositiveButton(R.string.yes, new ConfirmDialogClickListener(23, openAction))
                        .setNegativeButton(R.string.no, DismissClickListener.dismissFirst).show();
                // Neither an outside tap nor a back press closes the prompt, so the user has to
                // pick Yes or No.
                if (dialog != null) {
                    dialog.setCanceledOnTouchOutside(false);
                }
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
            }
        }
    }
