/*
 * A single shared, stateless listener whose click calls cancel on the dialog, so any cancel
 * listener set on that dialog also runs. The button index is ignored.
 */
package app.location.format;

import android.content.DialogInterface;

/**
 * A simple listener which dismisses the dialog
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface arg0, int button) {
        arg0.cancel();
    }
}
