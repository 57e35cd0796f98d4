/*
 * Handles an export meant for the system share sheet rather than for saving to a URI. On start it
 * shows the preparing-export dialog through SanitizeStartedAction. On completion it closes the
 * shared progress dialog, wraps the produced file in a content URI and starts a chooser for a SEND
 * intent. On failure the reason goes to the fragment's handleOperationFailure, with an
 * ExportFailedAction around this callback and the reason.
 */
package app.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zenvezo.discovermobile.projectmanager.R;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.project.dialog.ProjectDialogs;
import app.storage.copy.CopyFailReason;
import unnamed.ExportFailedAction;

public final class ShareCallback implements ExportListener {
        public final MenuFragment menuFragment;
        public final String projectName;

        public ShareCallback(MenuFragment menuFragment, String projectName) {
            this.menuFragment = menuFragment;
            this.projectName = projectName;
        }

        @Override
        public void onExportStart() {
            kotlinx.coroutines.BuildersKt.launch(menuFragment.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SanitizeStartedAction(this, null));
        }

        @Override
        public void onExportComplete(File fileToExport) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileToExport, "fileToExport");
            ProgressDialog progressDialog = ProjectDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The slot is cleared before the context check, so a detached fragment still loses its
            // dialog, but no share starts.
            ProjectDialogs.progressDialog = null;

            if (this.menuFragment.getContext() != null) {
                MenuFragment fragment = this.menuFragment;
                Intent intent = new Intent("android.intent.action.SEND");
                Context context = fragment.getContext();
                // The context is read again after the check above; if the fragment detaches in
                // between, these checks throw instead of passing null on.
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                // authorityProvider must be initialised before a share completes, otherwise this
                // throws.
                if (fragment.authorityProvider == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authorityProvider");
                    throw null;
                }
                // Map the file to a content URI under the most specific configured provider root
                Uri uri = FileProvider.getUriForFile(context, "com.zenvezo.discovermobile.provider", fileToExport);
                // A wildcard type with the file in EXTRA_STREAM lets any app that accepts a
                // streamed attachment appear in the chooser.
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                Context chooserContext = fragment.getContext();
                if (chooserContext == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                // The chooser's result comes back to the fragment's onActivityResult with request
                // code 2.
                fragment.startActivityForResult(Intent.createChooser(intent,
                        chooserContext.getString(R.string.share_project_dialog_title)), 2);
            }
        }

        @Override
        public void onExportFailed(CopyFailReason failReason) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(failReason, "failReason");
            menuFragment.handleOperationFailure(failReason, new ExportFailedAction(1, this, failReason));
        }
    }
