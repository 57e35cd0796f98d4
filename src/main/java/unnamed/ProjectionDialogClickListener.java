/*
 * Click listener for the coordinate projection dialog. Kind 0 starts the projection screen for a
 * result and then closes the dialog, and kind 1 only closes the dialog. Both read the dialog's
 * fields directly and throw UninitializedPropertyAccessException when a field they need is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenvezo.discovermobile.activities.projection.ProjectionActivity;
import com.zenvezo.discovermobile.fragments.dialogfragments.projectionpreference.CoordinateProjectionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectionDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object dialog;

    public ProjectionDialogClickListener(int kind, Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CoordinateProjectionDialog projectionDialog = (CoordinateProjectionDialog) dialog;
                // The intent is built from the dialog's host context but started from
                // settingsActivity with request code 15, so the result is delivered to that
                // activity.
                Intent intent = new Intent(projectionDialog.hostContext, ProjectionActivity.class);
                androidx.fragment.app.FragmentActivity settingsActivity = projectionDialog.settingsActivity;
                if (settingsActivity != null) {
                    settingsActivity.startActivityForResult(intent, 15);
                    // Dismissal comes only after the start call, so if dialog is null the
                    // projection screen has already been launched when the exception is thrown.
                    Dialog it = projectionDialog.dialog;
                    if (it != null) {
                        it.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("settingsActivity");
                throw null;
            case 1:
                Dialog it2 = ((CoordinateProjectionDialog) dialog).dialog;
                if (it2 != null) {
                    it2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
        }
        // Other kinds throw NullPointerException.
        throw null;
    }
}
