/*
 * Function0 that tells the user a project copy failed, either for an export (kind 0) or for a
 * share (kind 1). target supplies the menu fragment and the project name, and payload is the
 * CopyFailReason. Each kind returns Unit after showing its message. It returns null and shows
 * nothing when the fragment has no context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import app.storage.copy.CopyFailReason;
import app.project.dialog.ProjectDialogs;
import app.menu.ExportCallback;
import app.menu.ShareCallback;

import com.zenvezo.discovermobile.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportFailedAction extends Lambda implements Function0 {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ExportFailedAction(int kind, Object target, Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Context ctx = ((ExportCallback) target).menuFragment.getContext();
                if (ctx != null) {
                    Intrinsics.checkExpressionValueIsNotNull(ctx, "it");
                    // Ordinal 0 of CopyFailReason selects the no_space text, and every other
                    // reason falls back to export_failed. For example, a reason with ordinal 2
                    // shows export_failed.
                    int message = ((CopyFailReason) payload).ordinal() != 0
                            ? R.string.export_failed : R.string.no_space;

                    String projectToExport = ((ExportCallback) target).projectName;

                    Intrinsics.checkParameterIsNotNull(ctx, "context");
                    Intrinsics.checkParameterIsNotNull(projectToExport, "projectToExport");

                    String f = ctx.getString(message);
                    Intrinsics.checkExpressionValueIsNotNull(f, "context.getString(message)");
                    // The chosen string is used as a format pattern with the project name as its
                    // only argument. A pattern such as "%s failed" with name "Site A" gives "Site
                    // A failed".
                    String preferredMessage = String.format(f, Arrays.copyOf(new Object[]{projectToExport}, 1));
                    Intrinsics.checkExpressionValueIsNotNull(preferredMessage, "java.lang.String.format(format, *args)");

                    int title = R.string.export_project_dialog_title;

                    Intrinsics.checkParameterIsNotNull(ctx, "context");
                    Intrinsics.checkParameterIsNotNull(preferredMessage, "message");

                    // The dialog has only an OK button, whose listener is a
                    // ConfirmDialogClickListener of kind 22 with no payload. The message is added
                    // after the builder check, and the dialog is shown at once.
                    AlertDialog.Builder it = new AlertDialog.Builder(ctx)
                            .setTitle(title)
                            .setPositiveButton(ctx.getString(R.string.ok),
                                    new ConfirmDialogClickListener(22, null));
                    Intrinsics.checkExpressionValueIsNotNull(it, "AlertDialog.Builder(cont…og, id)\n                }");

                    it.setMessage(preferredMessage)
                            .show();
                    return Unit.INSTANCE;
                }
                return null;
            case 1:
                Context context = ((ShareCallback) target).menuFragment.getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "it");
                    // For shares, choosing the text and building the dialog are left to
                    // ProjectDialogs.showShareFailure.
                    ProjectDialogs.showShareFailure(context, (CopyFailReason) payload,
                            ((ShareCallback) target).projectName);
                    return Unit.INSTANCE;
                }
                return null;
        }
        // Unknown kinds throw NullPointerException.
        throw null;
    }
}
