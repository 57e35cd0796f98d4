/*
 * Runnable that replaces the shared ProgressDialogs dialog with a new one showing the
 * processing_imported_project message; LandingPagePresenter.showProgressDialog posts it to the UI
 * thread.
 */
package app.landing;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenvezo.discovermobile.activities.landingpage.LandingPageActivity;

import app.geopackage.load.ProgressDialogs;
import com.zenvezo.discovermobile.R;

public final class ProgressDialogShower implements Runnable {
    public final LandingPageActivity activity;

    public ProgressDialogShower(LandingPageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context context = this.activity;
        String message = context.getResources().getString(R.string.processing_imported_project);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Not cancelable, so the back button does not close it; it stays until the shared dialog
        // is dismissed.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        // The previous shared dialog is dismissed before the field is overwritten, so it is not
        // left on screen unreferenced.
        ProgressDialogs.dismissProgressDialog();
        ProgressDialogs.dialog = progressDialog;
        progressDialog.show();
    }
}
