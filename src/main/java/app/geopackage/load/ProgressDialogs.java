package app.geopackage.load;

import android.app.ProgressDialog;
import android.content.Context;

import app.navigation.TransportUtils;

public abstract class ProgressDialogs {
    /**
     * The one tracked dialog; dismissProgressDialog closes it and clears this field.
     */
    public static ProgressDialog dialog;

    public static ProgressDialog createProgressDialog(Context context, String tablename, StyleHost owner) {
        ProgressDialog progressDialg = new ProgressDialog(context);
        progressDialg.setMessage(context.getString(2131689740) + " " + tablename);
        // Back press and outside touches do nothing, so the negative button (-2) is the only way
        // to cancel the load.
        progressDialg.setCancelable(false);
        progressDialg.setButton(-2, context.getString(2131689551), new CancelTaskClickListener(owner));
        progressDialg.setIndeterminate(true);
        return progressDialg;
    }

    public static void dismissProgressDialog() {
        ProgressDialog current = dialog;
        // Does nothing when no dialog is tracked, so a repeated call has no effect.
        if (current != null) {
            current.dismiss();
            dialog = null;
        }

    }

    public static void showErrorDialog(Context context, LoadResult loadResult, String tablename) {
        int messageId;
        // Picks the message by LoadResult ordinal, so reordering its constants changes the text
        // shown. Ordinals 0, 1 and above 7 use the fallback.
        switch (loadResult.ordinal()) {
            case 2:
                messageId = 2131689561;
                break;
            case 3:
                messageId = 2131689777;
                break;
            case 4:
                messageId = 2131689881;
                break;
            case 5:
                messageId = 2131689889;
                break;
            case 6:
                messageId = 2131689629;
                break;
            case 7:
                messageId = 2131689630;
                break;
            default:
                messageId = 2131689765;
                break;
        }

        // tablename fills the single format argument of the chosen message.
        TransportUtils.showMessageDialog(context, 2131689766, String.format(context.getString(messageId), tablename));
    }
}
