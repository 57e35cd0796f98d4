/*
 * Imports a picked GeoPackage as a new project on a background thread, then cleans it and offers
 * to open it. The constructor derives the project name and extension, onPreExecute shows the
 * progress, and doInBackground validates, copies and cleans the file, returning a LoadResult.
 * While copying, the importer calls back through the GeoPackageProgress methods: they add to
 * importedBytes and can stop the copy. onPostExecute or onCancelled then closes the dialogs and
 * reports the result, and every failure after the copy starts deletes the project.
 */
package app.geopackage.load;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.os.AsyncTask;

import com.zenvezo.discovermobile.R;
import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.io.GeoPackageIOUtils;
import mil.nga.geopackage.io.GeoPackageProgress;
import mil.nga.geopackage.validate.GeoPackageValidate;

import app.landing.DismissClickListener;
import app.landing.LandingPagePresenter;
import app.landing.LandingPageView;
import app.landing.ProjectAlreadyOpenedNotifier;
import app.landing.ProjectOpenClickListener;

/**
 * Imports the GeoPackage file picked on the landing page into the app's databases under the
 * file's name, with a progress dialog, then cleans it for the app and offers to open it. A
 * project of the same name is not replaced; a failed import leaves no partial project behind.
 */
public final class GeoPackageLoadTask extends AsyncTask<Void, Integer, LoadResult> implements GeoPackageProgress {
    public final LandingPagePresenter presenter;
    public final Context context;
    public final Uri uri;
    public final String projectName;
    public final String extension;
    public int max;
    public long importedBytes;

    public GeoPackageLoadTask(LandingPagePresenter presenter, Context context, Uri uri, String path) {
        this.presenter = presenter;
        this.context = context.getApplicationContext();
        this.uri = uri;
        // The picked file's name without its extension names the project, for example
        // "site.gpkg" becomes "site".
        String fileName = GeoPackageIOUtils.getPathFileName(path);
        // When the path gives no name, the URI's last segment is used, and an empty name is used
        // when neither gives one.
        if (fileName == null || fileName.isEmpty()) {
            fileName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
        }
        this.extension = GeoPackageIOUtils.getFileExtension(fileName);
        this.projectName = GeoPackageIOUtils.getFileNameWithoutExtension(fileName);
    }

    @Override
    public void onPreExecute() {
        presenter.showImportProgress(projectName, uri);
    }

    @Override
    public LoadResult doInBackground(Void... params) {
        // A name without a GeoPackage extension is rejected before the file is opened.
        if (extension == null || !GeoPackageValidate.isGeoPackageExtension(extension)) {
            return LoadResult.FAILED_INVALID_TYPE;
        }
        GeoPackageManager manager = GeoPackageFactory.getManager(context);
        if (manager.exists(projectName)) {
            LandingPageView view = presenter.getView();
            if (view != null) {
                LandingPageActivity activity = (LandingPageActivity) view;
                // doInBackground runs off the main thread, so the notice is posted to the UI
                // thread. CANCELLED then keeps onPostExecute from showing an error dialog as well.
                activity.runOnUiThread(new ProjectAlreadyOpenedNotifier(activity, projectName));
            }
            return LoadResult.CANCELLED;
        }
        InputStream stream;
        try {
            stream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException | SecurityException e) {
            return LoadResult.FAILED_PERMISSION_DENIED;
        }
        if (stream == null) {
            return LoadResult.FAILED_PERMISSION_DENIED;
        }
        try {
            try {
                // available() is only an estimate and may be 0. setMax can replace it later with a
                // positive size.
                max = stream.available();
            } catch (IOException e) {
                max = 0;
            }
            // A false result also covers a copy stopped through isActive, and isCancelled tells
            // the two outcomes apart.
            if (!manager.importGeoPackage(projectName, stream, this)) {
                manager.delete(projectName);
                return isCancelled() ? LoadResult.CANCELLED : LoadResult.FAILED_NOT_LOADED;
            }
        } catch (SQLiteFullException e) {
            manager.delete(projectName);
            return LoadResult.FAILED_NO_SPACE;
        } catch (GeoPackageException e) {
            manager.delete(projectName);
            if (isCancelled()) {
                return LoadResult.CANCELLED;
            }
            Throwable cause = e.getCause();
            // ENOSPC: no space left on the device
            if (cause != null && cause.getMessage() != null && cause.getMessage().contains("ENOSPC")) {
                return LoadResult.FAILED_NO_SPACE;
            }
            return LoadResult.FAILED_NOT_VALID;
        } finally {
            // Runs on every path out of the try, including the early returns, so the stream is
            // always closed.
            GeoPackageIOUtils.closeQuietly(stream);
        }
        try {
            // The cleaning step gets its own dialog, which onPostExecute or onCancelled dismisses.
            presenter.showProgressDialog();
            presenter.getSyleMexUseCaseFactory().getSanitizeProjectUseCase().clean(projectName);
        } catch (RuntimeException e) {
            // A project that fails cleaning is deleted, so no half-cleaned project is left behind.
            manager.delete(projectName);
            return LoadResult.FAILED_NOT_VALID;
        }
        return LoadResult.SUCCESS;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        // The arithmetic is done in long to avoid overflow. For example, max 2,000,000 and
        // importedBytes 500,000 give 25. The result is capped at 100 because the estimated size
        // can be too small, and it is null when the size is unknown.
        Integer progress = max > 0 ? (int) Math.min(100L, importedBytes * 100L / max) : null;
        presenter.updateImportProgress(progress, importedBytes, projectName, uri);
    }

    @Override
    public void onPostExecute(LoadResult result) {
        presenter.dismissProgressDialog();
        LandingPageView view = presenter.getView();
        if (result == LoadResult.SUCCESS) {
            // The import is recorded before the view check, so it is recorded even if the landing
            // page has already gone.
            presenter.recordImportedProject(projectName);
        }
        if (view == null || result == LoadResult.CANCELLED) {
            return;
        }
        LandingPageActivity activity = (LandingPageActivity) view;
        if (result != LoadResult.SUCCESS) {
            ProgressDialogs.showErrorDialog(activity, result, projectName);
            return;
        }
        // The dialog cannot be cancelled, so the user must answer yes or no.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.import_succeeded_title)
                .setMessage(R.string.open_imported_project)
                .setPositiveButton(R.string.yes, new ProjectOpenClickListener(activity, projectName))
                .setNegativeButton(R.string.no, DismissClickListener.INSTANCE)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onCancelled(LoadResult result) {
        // AsyncTask calls this instead of onPostExecute after a cancel, so the dialog must be
        // dismissed here too.
        presenter.dismissProgressDialog();
    }

    //region GeoPackageProgress
    @Override
    public void setMax(int max) {
        // Values of zero or less are ignored, which keeps the available() estimate.
        if (max > 0) {
            this.max = max;
        }
    }

    @Override
    public void addProgress(int progress) {
        // progress is the number of bytes just copied. onProgressUpdate reads the running total,
        // not the published values.
        importedBytes += progress;
        publishProgress(progress);
    }

    @Override
    public boolean isActive() {
        // The importer checks this during the copy, and false stops the copy once the task is
        // cancelled.
        return !isCancelled();
    }

    @Override
    public boolean cleanupOnCancel() {
        // Asks the importer to remove what it wrote when the copy is stopped.
        return true;
    }
    //endregion
}
