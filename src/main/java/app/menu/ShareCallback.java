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

/**
 * Export listener that hands the finished file to a share chooser as a content uri.
 */
public final class ShareCallback implements ExportListener {
        public final AbstractMenuFragment menuFragment;
        public final String projectName;

        public ShareCallback(AbstractMenuFragment menuFragment, String projectName) {
            this.menuFragment = menuFragment;
            this.projectName = projectName;
        }

        @Override
        public void onExportStart() {
            r1.f.a.b.c.p.e.W(menuFragment.ioScope, null, null, new SanitizeStartedAction(this, null), 3, null);
        }

        @Override
        public void onExportComplete(File fileToExport) {
            w1.l.c.i.f(fileToExport, "fileToExport");
            ProgressDialog progressDialog = ProjectDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProjectDialogs.progressDialog = null;

            // Without a context the chooser is never shown, but the progress dialog is still
            // dismissed.
            if (this.menuFragment.z() != null) {
                AbstractMenuFragment fragment = this.menuFragment;
                Intent intent = new Intent("android.intent.action.SEND");
                Context context = fragment.z();
                if (context == null) {
                    w1.l.c.i.j();
                    throw null;
                }
                // authorityProvider must be set before sharing, otherwise sharing stops by
                // throwing.
                if (fragment.authorityProvider == null) {
                    w1.l.c.i.k("authorityProvider");
                    throw null;
                }
                // Map the file to a content URI under the most specific configured provider root
                FileProvider.b pathStrategy = (FileProvider.b) FileProvider.a(context, "com.zenvezo.discovermobile.provider");
                String canonicalPath;
                try {
                    canonicalPath = fileToExport.getCanonicalPath();
                } catch (IOException e) {
                    // A path that cannot be canonicalised aborts sharing with an unchecked
                    // exception.
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + fileToExport);
                }
                Map.Entry<String, File> mostSpecific = null;
                // The longest matching root wins: with roots /data/files and /data/files/exports,
                // /data/files/exports/p.zip maps under the second, leaving relative path p.zip.
                for (Map.Entry<String, File> root : pathStrategy.b.entrySet()) {
                    String rootPath = root.getValue().getPath();
                    if (canonicalPath.startsWith(rootPath)
                            && (mostSpecific == null || rootPath.length() > mostSpecific.getValue().getPath().length())) {
                        mostSpecific = root;
                    }
                }
                if (mostSpecific == null) {
                    throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                }
                String rootPath = mostSpecific.getValue().getPath();
                // A root ending in a slash already includes the separator; otherwise one extra
                // character is skipped.
                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                        : canonicalPath.substring(rootPath.length() + 1);
                // The root name is fully encoded and the relative path keeps its slashes, so "my
                // project.zip" becomes my%20project.zip.
                String encodedPath = Uri.encode(mostSpecific.getKey()) + "/" + Uri.encode(relativePath, "/");
                Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                Context chooserContext = fragment.z();
                if (chooserContext == null) {
                    w1.l.c.i.j();
                    throw null;
                }
                // Request code 2 identifies the share result when it returns to the fragment.
                fragment.startActivityForResult(Intent.createChooser(intent,
                        chooserContext.getString(R.string.share_project_dialog_title)), 2);
            }
        }

        @Override
        public void onExportFailed(CopyFailReason failReason) {
            w1.l.c.i.f(failReason, "failReason");
            menuFragment.handleOperationFailure(failReason, new ExportFailedAction(1, this, failReason));
        }
    }
