/*
 * A single shared, stateless listener that cancels the dialog it is attached to, whichever button
 * was pressed.
 */
package app.location.format;

import android.content.DialogInterface;

/**
 * Simple cancel listener.
 */
public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    public static final CancelOnClickListener INSTANCE = new CancelOnClickListener();

    @Override
    public final void onClick(DialogInterface alertDialog, int buttonIndex) {
        alertDialog.cancel();
    }
}
