/*
 * Static helpers for the load dialogs. They build an indeterminate progress dialog whose cancel
 * button stops the presenter's loader task, close a dialog held in a shared static field, and show
 * an error dialog chosen by the load result.
 */
package app.geopackage.load;

import android.content.DialogInterface;
import android.app.ProgressDialog;
import android.content.Context;

import app.navigation.TransportUtils;
import com.zenvezo.discovermobile.R;

public abstract class ProgressDialogs {
    /**
     * Shared by all callers. createProgressDialog does not set it, so the caller must store the
     * shown dialog here for dismissProgressDialog to close it.
     */
    public static ProgressDialog dialog;

    public static ProgressDialog createProgressDialog(Context context, String tablename, StyleHost owner) {
        ProgressDialog progressDialg = new ProgressDialog(context);
        // The message is the localized prefix, a space, and then the table name.
        progressDialg.setMessage(context.getString(R.string.import_dialog_message) + " " + tablename);
        // Back press and outside touches do nothing, so the negative button is the only way
        // to cancel the load.
        progressDialg.setCancelable(false);
        // The owner must be a LandingPagePresenter, because CancelTaskClickListener casts it to
        // reach loaderTask.
        progressDialg.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new CancelTaskClickListener(owner));
        progressDialg.setIndeterminate(true);
        return progressDialg;
    }

    public static void dismissProgressDialog() {
        ProgressDialog current = dialog;
        if (current != null) {
            current.dismiss();
            // Cleared so that a repeated call does nothing.
            dialog = null;
        }

    }

    public static void showErrorDialog(Context context, LoadResult loadResult, String tablename) {
        int messageId;
        // The message is chosen by ordinal, so reordering the LoadResult constants changes which
        // message appears. Ordinals 0, 1 and anything above 7 get the generic
        // import_failed_message. Example: ordinal 4 shows no_space.
        switch (loadResult.ordinal()) {
            case 2:
                messageId = R.string.cannot_access_project;
                break;
            case 3:
                messageId = R.string.invalid_project_type;
                break;
            case 4:
                messageId = R.string.no_space;
                break;
            case 5:
                messageId = R.string.not_valid;
                break;
            case 6:
                messageId = R.string.could_not_load_project;
                break;
            case 7:
                messageId = R.string.could_not_load_selected_project;
                break;
            default:
                messageId = R.string.import_failed_message;
                break;
        }

        // tablename fills the message's format placeholder if it has one. String.format ignores an
        // argument the format does not use.
        TransportUtils.showMessageDialog(context, R.string.import_failed_title, String.format(context.getString(messageId), tablename));
    }
}
