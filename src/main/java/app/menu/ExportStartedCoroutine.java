/*
 * Puts up the export progress dialog: it formats the preparing_export string with the callback's
 * project name and shows it in a ProgressDialog that the user cannot dismiss. The dialog is kept
 * in the static ProjectDialogs.progressDialog slot, which MenuFragment.handleOperationFailure also
 * dismisses and clears. Any dialog already in the slot is dismissed first, so the slot refers to
 * only one. invoke and invokeSuspend run the same steps, and both only return Unit once the owning
 * fragment has no context.
 */
package app.menu;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenvezo.discovermobile.projectmanager.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.project.dialog.ProjectDialogs;

@DebugMetadata(
   c = "com.zenvezo.discovermobile.projectmanager.menu.MenuFragment$getSanitizeForExportTracker$1$sanitizeStarted$1",
   f = "MenuFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ExportStartedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final ExportCallback callback;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        ExportCallback callback = this.callback;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // getContext is null after the fragment detaches, and the check then skips building a
        // dialog.
        Context ctx = callback.menuFragment.getContext();
        if (ctx != null) {
            String projectName = callback.projectName;
            String format = ctx.getResources().getString(R.string.preparing_export);
            // The resource string serves as a format pattern whose placeholder receives
            // projectName.
            String message = String.format(format, projectName);
            ProgressDialog dialog = new ProgressDialog(ctx);
            dialog.setMessage(message);
            // Not cancelable, so back presses leave it up; only code that dismisses the shared
            // slot removes it.
            dialog.setCancelable(false);
            dialog.setIndeterminate(false);
            if (ProjectDialogs.progressDialog != null) {
                ProjectDialogs.progressDialog.dismiss();
            }

            ProjectDialogs.progressDialog = null;
            ProjectDialogs.progressDialog = dialog;
            // Shown after being stored, so a later failure handler can find it in the slot and
            // dismiss it.
            dialog.show();
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any UI work.
        ResultKt.throwOnFailure(result);
        Context ctx = this.callback.menuFragment.getContext();
        if (ctx != null) {
            String projectName = this.callback.projectName;
            String format = ctx.getResources().getString(R.string.preparing_export);
            String message = String.format(format, projectName);
            ProgressDialog dialog = new ProgressDialog(ctx);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setIndeterminate(false);
            if (ProjectDialogs.progressDialog != null) {
                ProjectDialogs.progressDialog.dismiss();
            }

            ProjectDialogs.progressDialog = null;
            ProjectDialogs.progressDialog = dialog;
            dialog.show();
        }

        return Unit.INSTANCE;
    }

    public ExportStartedCoroutine(ExportCallback callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ExportStartedCoroutine coroutine = new ExportStartedCoroutine(callback, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
