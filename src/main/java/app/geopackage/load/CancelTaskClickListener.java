/*
 * Dialog button handler that cancels the presenter's running load task, if there is one.
 */
package app.geopackage.load;

import android.content.DialogInterface;
import android.os.AsyncTask;

import app.landing.LandingPagePresenter;

public final class CancelTaskClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        AsyncTask loaderTask = ((LandingPagePresenter) this.owner).loaderTask;
        // A null task means nothing is loading, so there is nothing to cancel. cancel(true) may
        // also interrupt the task's thread while it runs.
        if (loaderTask != null) {
            loaderTask.cancel(true);
        }
    }

    public CancelTaskClickListener(StyleHost lifecycle) {
        this.owner = lifecycle;
    }

    public final StyleHost owner;
}
