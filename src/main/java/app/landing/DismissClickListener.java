/*
 * Shared singleton dialog click listener with an empty onClick, for buttons that need a listener
 * but no action.
 */
package app.landing;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
