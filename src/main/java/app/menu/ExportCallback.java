/*
 * Sends one project's finished export to a destination URI. When the export starts, an
 * ExportStartedCoroutine is launched on the fragment's ioScope. On completion the shared progress
 * dialog in ProjectDialogs is closed and cleared, then the produced file, the context, the
 * fragment and the URI are handed to a StorageExportAction launched on exportScope. On failure the
 * reason goes to the fragment's handleOperationFailure, together with an ExportFailedAction that
 * wraps this callback and the reason.
 */
package app.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.project.dialog.ProjectDialogs;
import app.storage.copy.CopyFailReason;
import unnamed.ExportFailedAction;

public final class ExportCallback implements ExportListener {
    public final MenuFragment menuFragment;
    public final String projectName;
    public final Uri uri;

    public ExportCallback(MenuFragment menuFragment, String projectName, Uri uri) {
        this.menuFragment = menuFragment;
        this.projectName = projectName;
        this.uri = uri;
    }

    @Override
    public void onExportStart() {
        kotlinx.coroutines.BuildersKt.launch(menuFragment.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExportStartedCoroutine(this, null));
    }

    @Override
    public void onExportComplete(File fileToExport) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileToExport, "fileToExport");
        // The dialog is closed before the context check, so it closes even when the fragment has
        // already detached; in that case no copy is started.
        ProgressDialog progressDialog = ProjectDialogs.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ProjectDialogs.progressDialog = null;
        MenuFragment fragment = this.menuFragment;
        Uri uri = this.uri;
        Context context = fragment.getContext();
        if (context != null) {
            kotlinx.coroutines.BuildersKt.launch(fragment.exportScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new StorageExportAction(context, null, fragment, uri, fileToExport));
        }
    }

    @Override
    public void onExportFailed(CopyFailReason failReason) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(failReason, "failReason");
        menuFragment.handleOperationFailure(failReason, new ExportFailedAction(0, this, failReason));
    }
}
