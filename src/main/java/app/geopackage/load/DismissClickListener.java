/*
 * Stateless click handler that only closes the dialog. The one shared INSTANCE serves every
 * caller.
 */
package app.geopackage.load;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        INSTANCE = new DismissClickListener();
    }

    public DismissClickListener() {
    }
}
