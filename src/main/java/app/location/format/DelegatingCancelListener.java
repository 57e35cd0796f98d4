/*
 * Cancels the dialog first and then forwards the same click to the wrapped listener, so the
 * delegate runs after the cancel. A null delegate makes it a plain cancel.
 */
package app.location.format;

import android.content.DialogInterface;

public final class DelegatingCancelListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener delegate;

    @Override
    public final void onClick(DialogInterface alertDialog, int buttonIndex) {
        DialogInterface.OnClickListener tmpListener = delegate;
        alertDialog.cancel();
        if (tmpListener != null) {
            tmpListener.onClick(alertDialog, buttonIndex);
        }
    }

    public DelegatingCancelListener(DialogInterface.OnClickListener onClickListener) {
        this.delegate = onClickListener;
    }
}
